/*
 * Connects ModifyPswActivity's @Bind fields to the views of its inflated layout, and clears them
 * again. bind first lets the BaseActivity binder fill the inherited fields. It then looks up each
 * of the fourteen fields' views by id in source, casts the view to the field's declared type and
 * assigns it to target. unbind mirrors this: it releases the parent's fields and then nulls each
 * of the fourteen. The activity calls ButterKnife.bind(this) only after setContentView, because
 * these lookups need the layout to exist.
 */
package com.evdeto.ui.module.mycenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class ModifyPswActivity$$ViewBinder<T extends ModifyPswActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The description string, such as "field 'codeIcon'", is used only in the error message the
   * finder builds when an id is absent or the view has the wrong type. Every lookup here is
   * required, so a layout missing any of these ids makes binding fail rather than leaving a field
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.code_icon, "field 'codeIcon'");
    target.codeIcon = (ImageView) finder.castView(view, R.id.code_icon, "field 'codeIcon'");
    view = finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
    target.codeEdit = (EditText) finder.castView(view, R.id.code_edit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.codeL, "field 'codeL'");
    target.codeL = (RelativeLayout) finder.castView(view, R.id.codeL, "field 'codeL'");
    view = finder.findRequiredView(source, R.id.code_txt, "field 'codeTxt'");
    target.codeTxt = (TextView) finder.castView(view, R.id.code_txt, "field 'codeTxt'");
    view = finder.findRequiredView(source, R.id.time_txt, "field 'timeTxt'");
    target.timeTxt = (TextView) finder.castView(view, R.id.time_txt, "field 'timeTxt'");
    view = finder.findRequiredView(source, R.id.code_timeL, "field 'codeTimeL'");
    target.codeTimeL = (RelativeLayout) finder.castView(view, R.id.code_timeL, "field 'codeTimeL'");
    view = finder.findRequiredView(source, R.id.psw_icon, "field 'pswIcon'");
    target.pswIcon = (ImageView) finder.castView(view, R.id.psw_icon, "field 'pswIcon'");
    view = finder.findRequiredView(source, R.id.psw_edit, "field 'pswEdit'");
    target.pswEdit = (EditText) finder.castView(view, R.id.psw_edit, "field 'pswEdit'");
    view = finder.findRequiredView(source, R.id.pswL, "field 'pswL'");
    target.pswL = (RelativeLayout) finder.castView(view, R.id.pswL, "field 'pswL'");
    view = finder.findRequiredView(source, R.id.psw_icon2, "field 'pswIcon2'");
    target.pswIcon2 = (ImageView) finder.castView(view, R.id.psw_icon2, "field 'pswIcon2'");
    view = finder.findRequiredView(source, R.id.psw_edit2, "field 'pswEdit2'");
    target.pswEdit2 = (EditText) finder.castView(view, R.id.psw_edit2, "field 'pswEdit2'");
    view = finder.findRequiredView(source, R.id.pswL2, "field 'pswL2'");
    target.pswL2 = (RelativeLayout) finder.castView(view, R.id.pswL2, "field 'pswL2'");
    view = finder.findRequiredView(source, R.id.register_text2, "field 'registerText2'");
    target.registerText2 = (TextView) finder.castView(view, R.id.register_text2, "field 'registerText2'");
    view = finder.findRequiredView(source, R.id.authorL, "field 'authorL'");
    target.authorL = (RelativeLayout) finder.castView(view, R.id.authorL, "field 'authorL'");
  }

  /**
   * The parent's fields are released first, then every view reference this binder set is nulled so
   * the views are no longer held through the activity. A field read after this point is null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.codeIcon = null;
    target.codeEdit = null;
    target.codeL = null;
    target.codeTxt = null;
    target.timeTxt = null;
    target.codeTimeL = null;
    target.pswIcon = null;
    target.pswEdit = null;
    target.pswL = null;
    target.pswIcon2 = null;
    target.pswEdit2 = null;
    target.pswL2 = null;
    target.registerText2 = null;
    target.authorL = null;
  }
}
