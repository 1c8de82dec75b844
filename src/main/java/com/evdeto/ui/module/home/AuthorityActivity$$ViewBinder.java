/*
 * Wires fourteen views of the registration-code layout into AuthorityActivity fields once the base
 * binder has run. Each view is looked up by id in source and cast to the type its field declares.
 * unbind clears the base fields first, then sets all fourteen to null, so the activity no longer
 * holds references to its views.
 */
package com.evdeto.ui.module.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class AuthorityActivity$$ViewBinder<T extends AuthorityActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // BaseActivity's views must be bound before this class's, because the subclass fields are set
    // on the same target.
    super.bind(finder, target, source);

    // A single View variable is reused for every lookup, and castView converts it to the field
    // type, for example EditText for codeEdit.
    View view;
    // If any required id is missing from the layout, binding stops with an exception that names
    // the field in quotes.
    view = finder.findRequiredView(source, R.id.code_icon, "field 'codeIcon'");
    target.codeIcon = finder.castView(view, R.id.code_icon, "field 'codeIcon'");
    view = finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.code_edit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.codeL, "field 'codeL'");
    target.codeL = finder.castView(view, R.id.codeL, "field 'codeL'");
    view = finder.findRequiredView(source, R.id.code_txt, "field 'codeTxt'");
    target.codeTxt = finder.castView(view, R.id.code_txt, "field 'codeTxt'");
    // timeTxt and codeTimeL are the countdown label and the tappable resend area that the activity
    // enables and disables.
    view = finder.findRequiredView(source, R.id.time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.time_txt, "field 'timeTxt'");
    view = finder.findRequiredView(source, R.id.code_timeL, "field 'codeTimeL'");
    target.codeTimeL = finder.castView(view, R.id.code_timeL, "field 'codeTimeL'");
    view = finder.findRequiredView(source, R.id.psw_icon, "field 'pswIcon'");
    target.pswIcon = finder.castView(view, R.id.psw_icon, "field 'pswIcon'");
    view = finder.findRequiredView(source, R.id.psw_edit, "field 'pswEdit'");
    target.pswEdit = finder.castView(view, R.id.psw_edit, "field 'pswEdit'");
    view = finder.findRequiredView(source, R.id.pswL, "field 'pswL'");
    target.pswL = finder.castView(view, R.id.pswL, "field 'pswL'");
    // registerText is the submit control, and the checkBox bound below toggles whether it is
    // enabled.
    view = finder.findRequiredView(source, R.id.register_text, "field 'registerText'");
    target.registerText = finder.castView(view, R.id.register_text, "field 'registerText'");
    view = finder.findRequiredView(source, R.id.authorL, "field 'authorL'");
    target.authorL = finder.castView(view, R.id.authorL, "field 'authorL'");
    view = finder.findRequiredView(source, R.id.check_box, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.check_box, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.focus_text, "field 'focusText'");
    target.focusText = finder.castView(view, R.id.focus_text, "field 'focusText'");
    view = finder.findRequiredView(source, R.id.user_procotol, "field 'userProcotol'");
    target.userProcotol = finder.castView(view, R.id.user_procotol, "field 'userProcotol'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Every field set in bind is nulled here, so a field added to bind also needs a line here.
    target.codeIcon = null;
    target.codeEdit = null;
    target.codeL = null;
    target.codeTxt = null;
    target.timeTxt = null;
    target.codeTimeL = null;
    target.pswIcon = null;
    target.pswEdit = null;
    target.pswL = null;
    target.registerText = null;
    target.authorL = null;
    target.checkBox = null;
    target.focusText = null;
    target.userProcotol = null;
  }
}
