/*
 * Wires the update dialog's eight view fields to their layout views and clears them again. bind
 * asks the finder for each required view by resource id, casts it to the field's declared type and
 * assigns it to the target, so every field is set once bind returns. unbind sets each one back to
 * null. The quoted strings name the field in the finder's messages when a view is missing or has
 * the wrong type.
 */
package com.evdeto.ui.widget;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;

public class AppUpdateDialog$$ViewBinder<T extends AppUpdateDialog>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails rather than handing back null when the id is absent, which is why
    // AppUpdateDialog.init can call setOnClickListener on these fields right after binding.
    View view = (View)finder.findRequiredView(source, R.id.app_update_title, "field 'titleTv'");
    target.titleTv = ((TextView)finder.castView(view, R.id.app_update_title, "field 'titleTv'"));
    view = (View)finder.findRequiredView(source, R.id.app_update_content, "field 'contentTv'");
    target.contentTv = ((TextView)finder.castView(view, R.id.app_update_content, "field 'contentTv'"));
    view = (View)finder.findRequiredView(source, R.id.app_update_cancel, "field 'cancelBtn'");
    target.cancelBtn = ((TextView)finder.castView(view, R.id.app_update_cancel, "field 'cancelBtn'"));
    view = (View)finder.findRequiredView(source, R.id.app_update_confirm, "field 'confirmBtn'");
    target.confirmBtn = ((TextView)finder.castView(view, R.id.app_update_confirm, "field 'confirmBtn'"));
    view = (View)finder.findRequiredView(source, R.id.app_update_progress, "field 'donutProgress'");
    target.donutProgress = ((DonutProgressView)finder.castView(view, R.id.app_update_progress, "field 'donutProgress'"));
    view = (View)finder.findRequiredView(source, R.id.app_update_run_in_bg, "field 'runInBgBtn'");
    target.runInBgBtn = ((TextView)finder.castView(view, R.id.app_update_run_in_bg, "field 'runInBgBtn'"));
    view = (View)finder.findRequiredView(source, R.id.app_update_content_scroll, "field 'contentScrollView'");
    target.contentScrollView = ((ScrollView)finder.castView(view, R.id.app_update_content_scroll, "field 'contentScrollView'"));
    // The divider is kept as a plain View, so no cast step is needed.
    view = (View)finder.findRequiredView(source, R.id.app_update_btn_divider, "field 'btnDivider'");
    target.btnDivider = view;
  }

  @Override
  public void unbind(T target)
  {
    // Clearing the references stops the target holding on to its views after unbind.
    target.titleTv = null;
    target.contentTv = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
    target.donutProgress = null;
    target.runInBgBtn = null;
    target.contentScrollView = null;
    target.btnDivider = null;
  }
}
