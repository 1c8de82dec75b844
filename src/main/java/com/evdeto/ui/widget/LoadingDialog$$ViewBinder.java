/*
 * Binds LoadingDialog's progress bar, message text and root layout by resource id, and clears them
 * on unbind. Each view is required and each cast checks the field's type, so bind fails through
 * the finder if the dialog_loading layout lacks one of these ids or holds the wrong kind of view.
 */
package com.evdeto.ui.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;

public class LoadingDialog$$ViewBinder<T extends LoadingDialog>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = ((ProgressBar)finder.castView(view, R.id.progress, "field 'progress'"));
    view = (View)finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = ((TextView)finder.castView(view, R.id.message, "field 'message'"));
    view = (View)finder.findRequiredView(source, R.id.loading_dialog, "field 'loadingDialog'");
    target.loadingDialog = ((RelativeLayout)finder.castView(view, R.id.loading_dialog, "field 'loadingDialog'"));
  }

  @Override
  public void unbind(T target)
  {
    // Clearing the fields lets the dialog drop its view references after unbind.
    target.progress = null;
    target.message = null;
    target.loadingDialog = null;
  }
}
