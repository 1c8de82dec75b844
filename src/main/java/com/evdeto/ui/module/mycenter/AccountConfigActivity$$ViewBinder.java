/*
 * Binds the views of AccountConfigActivity's layout to its fields and clears them again. bind
 * first lets BaseActivity$$ViewBinder bind the base fields. It then looks up each view id in
 * source and stores the view, converting it to the field's type where the field is not a plain
 * View. unbind calls the base first and then sets the same fields to null. The quoted field names
 * are what the finder reports when a required view is missing or has the wrong type.
 */
package com.evdeto.ui.module.mycenter;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class AccountConfigActivity$$ViewBinder<T extends com.evdeto.ui.module.mycenter.AccountConfigActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Every lookup is required. bind stops at the first id the layout lacks, and any field after it
   * stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);


    View view;
    // The divider lines are kept as plain View, so this field and the other viewLine fields need
    // no castView step.
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewLine = view;
    
    view = finder.findRequiredView(source, R.id.weixin_icon, "field 'weixinIcon'");
    // castView converts the found View to the field's declared type, here ImageView, and names the
    // field if that type does not match.
    target.weixinIcon = finder.castView(view, R.id.weixin_icon, "field 'weixinIcon'");
    
    view = finder.findRequiredView(source, R.id.weixinTxt, "field 'weixinTxt'");
    target.weixinTxt = finder.castView(view, R.id.weixinTxt, "field 'weixinTxt'");
    
    view = finder.findRequiredView(source, R.id.weixin_btn, "field 'weixinBtn'");
    target.weixinBtn = finder.castView(view, R.id.weixin_btn, "field 'weixinBtn'");
    
    view = finder.findRequiredView(source, R.id.viewLine2, "field 'viewLine2'");
    target.viewLine2 = view;
    
    view = finder.findRequiredView(source, R.id.weixinL, "field 'weixinL'");
    target.weixinL = finder.castView(view, R.id.weixinL, "field 'weixinL'");
    
    view = finder.findRequiredView(source, R.id.weibo_icon, "field 'weiboIcon'");
    target.weiboIcon = finder.castView(view, R.id.weibo_icon, "field 'weiboIcon'");
    
    view = finder.findRequiredView(source, R.id.weiboTxt, "field 'weiboTxt'");
    target.weiboTxt = finder.castView(view, R.id.weiboTxt, "field 'weiboTxt'");
    
    view = finder.findRequiredView(source, R.id.weibo_btn, "field 'weiboBtn'");
    target.weiboBtn = finder.castView(view, R.id.weibo_btn, "field 'weiboBtn'");
    
    view = finder.findRequiredView(source, R.id.viewLine3, "field 'viewLine3'");
    target.viewLine3 = view;
    
    view = finder.findRequiredView(source, R.id.weiboL, "field 'weiboL'");
    target.weiboL = finder.castView(view, R.id.weiboL, "field 'weiboL'");
    
    view = finder.findRequiredView(source, R.id.qq_icon, "field 'qqIcon'");
    target.qqIcon = finder.castView(view, R.id.qq_icon, "field 'qqIcon'");
    
    view = finder.findRequiredView(source, R.id.qqTxt, "field 'qqTxt'");
    target.qqTxt = finder.castView(view, R.id.qqTxt, "field 'qqTxt'");
    
    view = finder.findRequiredView(source, R.id.qq_btn, "field 'qqBtn'");
    target.qqBtn = finder.castView(view, R.id.qq_btn, "field 'qqBtn'");
    
    view = finder.findRequiredView(source, R.id.viewLine4, "field 'viewLine4'");
    target.viewLine4 = view;
    
    view = finder.findRequiredView(source, R.id.QQL, "field 'QQL'");
    target.QQL = finder.castView(view, R.id.QQL, "field 'QQL'");
    
    view = finder.findRequiredView(source, R.id.logout, "field 'logout'");
    target.logout = finder.castView(view, R.id.logout, "field 'logout'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds its views. super clears the
   * base fields first.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewLine = null;
    target.weixinIcon = null;
    target.weixinTxt = null;
    target.weixinBtn = null;
    target.viewLine2 = null;
    target.weixinL = null;
    target.weiboIcon = null;
    target.weiboTxt = null;
    target.weiboBtn = null;
    target.viewLine3 = null;
    target.weiboL = null;
    target.qqIcon = null;
    target.qqTxt = null;
    target.qqBtn = null;
    target.viewLine4 = null;
    target.QQL = null;
    target.logout = null;
  }
}
