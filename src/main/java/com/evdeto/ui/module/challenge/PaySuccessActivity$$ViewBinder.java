/*
 * Binds sixteen views from the pay result layout onto a PaySuccessActivity and clears them on
 * unbind. bind runs the base activity binder, then finds each id with findRequiredView, which
 * throws if the id is missing, and casts it to the field's type. Views are looked up for both the
 * success panel (icon, title, message, the two buttons and their containers) and the failure panel
 * (the same set). The layout therefore has to contain both panels, even though the activity shows
 * only one at a time. unbind calls the base binder and nulls all sixteen fields.
 */
package com.evdeto.ui.module.challenge;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Success panel views: icon, title, message row, the two buttons, their row and the outer
    // successL container.
    view = finder.findRequiredView(source, R.id.success_icon, "field 'successIcon'");
    target.successIcon = finder.castView(view, R.id.success_icon, "field 'successIcon'");
    view = finder.findRequiredView(source, R.id.success_title, "field 'successTitle'");
    target.successTitle = finder.castView(view, R.id.success_title, "field 'successTitle'");
    view = finder.findRequiredView(source, R.id.success_msg, "field 'successMsg'");
    target.successMsg = finder.castView(view, R.id.success_msg, "field 'successMsg'");
    view = finder.findRequiredView(source, R.id.successMsgL, "field 'successMsgL'");
    target.successMsgL = finder.castView(view, R.id.successMsgL, "field 'successMsgL'");
    view = finder.findRequiredView(source, R.id.one_people_btn, "field 'onePeopleBtn'");
    target.onePeopleBtn = finder.castView(view, R.id.one_people_btn, "field 'onePeopleBtn'");
    view = finder.findRequiredView(source, R.id.success_btn, "field 'successBtn'");
    target.successBtn = finder.castView(view, R.id.success_btn, "field 'successBtn'");
    view = finder.findRequiredView(source, R.id.success_chose_L, "field 'successChoseL'");
    target.successChoseL = finder.castView(view, R.id.success_chose_L, "field 'successChoseL'");
    view = finder.findRequiredView(source, R.id.successL, "field 'successL'");
    target.successL = finder.castView(view, R.id.successL, "field 'successL'");
    // Failure panel views, bound the same way: icon, title, message row, the two buttons, their
    // row and the outer failL container.
    view = finder.findRequiredView(source, R.id.fail_icon, "field 'failIcon'");
    target.failIcon = finder.castView(view, R.id.fail_icon, "field 'failIcon'");
    view = finder.findRequiredView(source, R.id.fail_title, "field 'failTitle'");
    target.failTitle = finder.castView(view, R.id.fail_title, "field 'failTitle'");
    view = finder.findRequiredView(source, R.id.fail_msg, "field 'failMsg'");
    target.failMsg = finder.castView(view, R.id.fail_msg, "field 'failMsg'");
    view = finder.findRequiredView(source, R.id.fail_msgL, "field 'failMsgL'");
    target.failMsgL = finder.castView(view, R.id.fail_msgL, "field 'failMsgL'");
    view = finder.findRequiredView(source, R.id.next_time_btn, "field 'nextTimeBtn'");
    target.nextTimeBtn = finder.castView(view, R.id.next_time_btn, "field 'nextTimeBtn'");
    view = finder.findRequiredView(source, R.id.fail_btn, "field 'failBtn'");
    target.failBtn = finder.castView(view, R.id.fail_btn, "field 'failBtn'");
    view = finder.findRequiredView(source, R.id.btn_chose_L, "field 'btnChoseL'");
    target.btnChoseL = finder.castView(view, R.id.btn_chose_L, "field 'btnChoseL'");
    view = finder.findRequiredView(source, R.id.failL, "field 'failL'");
    target.failL = finder.castView(view, R.id.failL, "field 'failL'");
  }

  /**
   * Nulls each field that bind set, after the base binder releases its own fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.successIcon = null;
    target.successTitle = null;
    target.successMsg = null;
    target.successMsgL = null;
    target.onePeopleBtn = null;
    target.successBtn = null;
    target.successChoseL = null;
    target.successL = null;
    target.failIcon = null;
    target.failTitle = null;
    target.failMsg = null;
    target.failMsgL = null;
    target.nextTimeBtn = null;
    target.failBtn = null;
    target.btnChoseL = null;
    target.failL = null;
  }
}
