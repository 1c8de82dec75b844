/*
 * Fills LoginActivity's view fields from its layout and clears them again for ButterKnife. bind
 * looks up each view by id in the source, converts it to the field's declared type and assigns it
 * to the target. unbind sets the same fields back to null. Both methods call the BaseActivity
 * binder first, so the parent's fields are handled before these.
 */
package com.evdeto.ui.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

/**
 * The type parameter T lets this binder serve LoginActivity or any of its subclasses.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the fields inherited from BaseActivity are set before the
    // login views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception that quotes the given description when the id is not
    // found, so a layout missing any of these ids fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    // castView converts the view to the field's declared type; a view of a different class fails
    // here with the same description.
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.account_img, "field 'accountImg'");
    target.accountImg = finder.castView(view, R.id.account_img, "field 'accountImg'");
    view = finder.findRequiredView(source, R.id.account_content, "field 'accountContent'");
    target.accountContent = finder.castView(view, R.id.account_content, "field 'accountContent'");
    view = finder.findRequiredView(source, R.id.psw_img, "field 'pswImg'");
    target.pswImg = finder.castView(view, R.id.psw_img, "field 'pswImg'");
    view = finder.findRequiredView(source, R.id.psw_content, "field 'pswContent'");
    target.pswContent = finder.castView(view, R.id.psw_content, "field 'pswContent'");
    view = finder.findRequiredView(source, R.id.register_text, "field 'registerText'");
    target.registerText = finder.castView(view, R.id.register_text, "field 'registerText'");
    view = finder.findRequiredView(source, R.id.forget_text, "field 'forgetText'");
    target.forgetText = finder.castView(view, R.id.forget_text, "field 'forgetText'");
    view = finder.findRequiredView(source, R.id.quick_login, "field 'quickLogin'");
    target.quickLogin = finder.castView(view, R.id.quick_login, "field 'quickLogin'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view = finder.findRequiredView(source, R.id.weibo, "field 'weibo'");
    target.weibo = finder.castView(view, R.id.weibo, "field 'weibo'");
    view = finder.findRequiredView(source, R.id.icon_layout, "field 'iconLayout'");
    target.iconLayout = finder.castView(view, R.id.icon_layout, "field 'iconLayout'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    // accountLine and pswLine are declared as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.account_line, "field 'accountLine'");
    target.accountLine = view;
    view = finder.findRequiredView(source, R.id.account_clear, "field 'accountClear'");
    target.accountClear = finder.castView(view, R.id.account_clear, "field 'accountClear'");
    view = finder.findRequiredView(source, R.id.psw_line, "field 'pswLine'");
    target.pswLine = view;
    view = finder.findRequiredView(source, R.id.psw_edit, "field 'pswEdit'");
    target.pswEdit = finder.castView(view, R.id.psw_edit, "field 'pswEdit'");
    view = finder.findRequiredView(source, R.id.psw_clear, "field 'pswClear'");
    target.pswClear = finder.castView(view, R.id.psw_clear, "field 'pswClear'");
    view = finder.findRequiredView(source, R.id.account_edit, "field 'accountEdit'");
    target.accountEdit = finder.castView(view, R.id.account_edit, "field 'accountEdit'");
  }

  /**
   * Clears every field set in bind, so the activity keeps no references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnConfirm = null;
    target.accountImg = null;
    target.accountContent = null;
    target.pswImg = null;
    target.pswContent = null;
    target.registerText = null;
    target.forgetText = null;
    target.quickLogin = null;
    target.qq = null;
    target.weixin = null;
    target.weibo = null;
    target.iconLayout = null;
    target.contentLayout = null;
    target.accountLine = null;
    target.accountClear = null;
    target.pswLine = null;
    target.pswEdit = null;
    target.pswClear = null;
    target.accountEdit = null;
  }
}
