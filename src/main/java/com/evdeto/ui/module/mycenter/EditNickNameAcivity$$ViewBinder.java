/*
 * Binds the nickname screen's eight view fields to an inflated layout and clears them on unbind.
 * After the base binder runs, each id is looked up as a required view, and every field except
 * view1 is cast to its declared widget type.
 */
package com.evdeto.ui.module.mycenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

/**
 * Limiting T to EditNickNameAcivity lets the binder assign that activity's fields directly.
 */
public class EditNickNameAcivity$$ViewBinder<T extends EditNickNameAcivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing view makes findRequiredView fail with the field name given here, instead of
    // leaving view1 null.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.modifyEdit, "field 'modifyEdit'");
    target.modifyEdit = finder.castView(view, R.id.modifyEdit, "field 'modifyEdit'");
    view = finder.findRequiredView(source, R.id.deleteIcon, "field 'deleteIcon'");
    target.deleteIcon = finder.castView(view, R.id.deleteIcon, "field 'deleteIcon'");
    view = finder.findRequiredView(source, R.id.deleteL, "field 'deleteL'");
    target.deleteL = finder.castView(view, R.id.deleteL, "field 'deleteL'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    // The layout id title_bar fills the field titleBar.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each field after the base unbind drops the references to the old views.
    target.view1 = null;
    target.modifyEdit = null;
    target.deleteIcon = null;
    target.deleteL = null;
    target.back = null;
    target.title = null;
    target.save = null;
    target.titleBar = null;
  }
}
