/*
 * Binds the register screen's views to the activity's fields and releases them again, as Butter
 * Knife generated code. bind runs the base activity's binding first, then for each id looks the
 * view up with findRequiredView and casts it to the field's type. unbind calls the base unbind and
 * then clears each of the sixteen fields that bind set. bind must run after the layout is set and
 * before any of these fields is read.
 */
package com.evdeto.ui.module.home;

import android.view.View;

import com.evdeto.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterActivity$$ViewBinder<T extends com.evdeto.ui.module.home.RegisterActivity> extends com.evdeto.ui.components.BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup throws if the inflated layout has no view with that id, so a layout missing any of
   * these ids fails here rather than later with a null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted text is only the description used in the failure message when the id is absent.
    view = finder.findRequiredView(source, R.id.phone_icon, "field 'phoneIcon'");
    target.phoneIcon = finder.castView(view, R.id.phone_icon, "field 'phoneIcon'");
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.phone_registerL, "field 'phoneRegisterL'");
    target.phoneRegisterL = finder.castView(view, R.id.phone_registerL, "field 'phoneRegisterL'");
    // Fields typed as plain View are assigned directly; castView is needed only where the field is
    // a subclass such as EditText or ImageView.
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.code_btn, "field 'codeBtn'");
    target.codeBtn = finder.castView(view, R.id.code_btn, "field 'codeBtn'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.quick_register, "field 'quickRegister'");
    target.quickRegister = finder.castView(view, R.id.quick_register, "field 'quickRegister'");
    view = finder.findRequiredView(source, R.id.quick_registerL, "field 'quickRegisterL'");
    target.quickRegisterL = finder.castView(view, R.id.quick_registerL, "field 'quickRegisterL'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view = finder.findRequiredView(source, R.id.weibo, "field 'weibo'");
    target.weibo = finder.castView(view, R.id.weibo, "field 'weibo'");
    view = finder.findRequiredView(source, R.id.icon_layout, "field 'iconLayout'");
    target.iconLayout = finder.castView(view, R.id.icon_layout, "field 'iconLayout'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.details, "field 'details'");
    target.details = finder.castView(view, R.id.details, "field 'details'");
    view = finder.findRequiredView(source, R.id.user_procotol, "field 'userProcotol'");
    target.userProcotol = finder.castView(view, R.id.user_procotol, "field 'userProcotol'");
    view = finder.findRequiredView(source, R.id.clear_btn, "field 'clearBtn'");
    target.clearBtn = finder.castView(view, R.id.clear_btn, "field 'clearBtn'");
  }

  /**
   * Nulling the references lets the activity drop its views, and the base unbind clears the fields
   * the parent class owns.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.phoneIcon = null;
    target.phoneEdit = null;
    target.phoneRegisterL = null;
    target.viewLine = null;
    target.codeBtn = null;
    target.line1 = null;
    target.quickRegister = null;
    target.quickRegisterL = null;
    target.qq = null;
    target.weixin = null;
    target.weibo = null;
    target.iconLayout = null;
    target.line3 = null;
    target.details = null;
    target.userProcotol = null;
    target.clearBtn = null;
  }
}
