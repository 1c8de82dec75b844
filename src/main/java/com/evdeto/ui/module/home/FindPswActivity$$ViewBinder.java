/*
 * Looks up each required view of the password-recovery screen in the given source and stores it in
 * the matching package-visible field of the target activity, then clears those same fields on
 * unbind. Both bind and unbind call the BaseActivity binder first, so the base screen's views are
 * wired or released before this screen's. The fields assigned in bind are the same fields nulled
 * in unbind, so a field added to one list must also be added to the other.
 */
package com.evdeto.ui.module.home;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class FindPswActivity$$ViewBinder<T extends FindPswActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binding the superclass first means the inherited view fields are already set when this
    // screen's fields are filled.
    super.bind(finder, target, source);

    View view;
    // Each pair of calls finds a view by its resource id and casts it to the field's declared
    // type. The quoted description appears only in the exception thrown when the id is missing
    // from the layout or the view has another type. A layout change that drops any of these ids
    // therefore fails at bind time rather than later through a null field.
    view = finder.findRequiredView(source, R.id.phone_icon, "field 'phoneIcon'");
    target.phoneIcon = finder.castView(view, R.id.phone_icon, "field 'phoneIcon'");
    view = finder.findRequiredView(source, R.id.phone_input, "field 'phoneInput'");
    target.phoneInput = finder.castView(view, R.id.phone_input, "field 'phoneInput'");
    view = finder.findRequiredView(source, R.id.phone_inputL, "field 'phoneInputL'");
    target.phoneInputL = finder.castView(view, R.id.phone_inputL, "field 'phoneInputL'");
    view = finder.findRequiredView(source, R.id.code_txt, "field 'codeTxt'");
    target.codeTxt = finder.castView(view, R.id.code_txt, "field 'codeTxt'");
    view = finder.findRequiredView(source, R.id.time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.time_txt, "field 'timeTxt'");
    view = finder.findRequiredView(source, R.id.codeL, "field 'codeL'");
    target.codeL = finder.castView(view, R.id.codeL, "field 'codeL'");
    view = finder.findRequiredView(source, R.id.code_icon, "field 'codeIcon'");
    target.codeIcon = finder.castView(view, R.id.code_icon, "field 'codeIcon'");
    view = finder.findRequiredView(source, R.id.code_input, "field 'codeInput'");
    target.codeInput = finder.castView(view, R.id.code_input, "field 'codeInput'");
    view = finder.findRequiredView(source, R.id.code_inputL, "field 'codeInputL'");
    target.codeInputL = finder.castView(view, R.id.code_inputL, "field 'codeInputL'");
    view = finder.findRequiredView(source, R.id.psw_icon, "field 'pswIcon'");
    target.pswIcon = finder.castView(view, R.id.psw_icon, "field 'pswIcon'");
    view = finder.findRequiredView(source, R.id.psw_input, "field 'pswInput'");
    target.pswInput = finder.castView(view, R.id.psw_input, "field 'pswInput'");
    view = finder.findRequiredView(source, R.id.psw_inputL, "field 'pswInputL'");
    target.pswInputL = finder.castView(view, R.id.psw_inputL, "field 'pswInputL'");
    view = finder.findRequiredView(source, R.id.psw_icon2, "field 'pswIcon2'");
    target.pswIcon2 = finder.castView(view, R.id.psw_icon2, "field 'pswIcon2'");
    view = finder.findRequiredView(source, R.id.psw_input2, "field 'pswInput2'");
    target.pswInput2 = finder.castView(view, R.id.psw_input2, "field 'pswInput2'");
    view = finder.findRequiredView(source, R.id.psw_inputL2, "field 'pswInputL2'");
    target.pswInputL2 = finder.castView(view, R.id.psw_inputL2, "field 'pswInputL2'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.psw_searchL, "field 'pswSearchL'");
    target.pswSearchL = finder.castView(view, R.id.psw_searchL, "field 'pswSearchL'");
  }

  /**
   * Nulling every bound field lets the activity drop its references to the views; the fields stay
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.phoneIcon = null;
    target.phoneInput = null;
    target.phoneInputL = null;
    target.codeTxt = null;
    target.timeTxt = null;
    target.codeL = null;
    target.codeIcon = null;
    target.codeInput = null;
    target.codeInputL = null;
    target.pswIcon = null;
    target.pswInput = null;
    target.pswInputL = null;
    target.pswIcon2 = null;
    target.pswInput2 = null;
    target.pswInputL2 = null;
    target.submit = null;
    target.pswSearchL = null;
  }
}
