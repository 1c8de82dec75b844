/*
 * Binds thirteen views from the inflated layout onto the matching fields of an
 * InviteFriendsActivity, and clears those fields again on unbind. bind first lets the base
 * activity binder attach its own views, then looks up each id with findRequiredView, which throws
 * if the id is absent and names the field in the message. Each view is cast to the declared type
 * of its field. unbind calls the base binder and then nulls the same thirteen fields so the
 * activity no longer holds the view tree.
 */
package com.evdeto.ui.module.challenge;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class InviteFriendsActivity$$ViewBinder<T extends InviteFriendsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binding runs first so the base activity's shared views are attached before
    // this screen's own views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.find_icon, "field 'findIcon'");
    target.findIcon = finder.castView(view, R.id.find_icon, "field 'findIcon'");
    view = finder.findRequiredView(source, R.id.find_input, "field 'findInput'");
    target.findInput = finder.castView(view, R.id.find_input, "field 'findInput'");
    view = finder.findRequiredView(source, R.id.input_L, "field 'inputL'");
    target.inputL = finder.castView(view, R.id.input_L, "field 'inputL'");
    view = finder.findRequiredView(source, R.id.tips_txt, "field 'tipsTxt'");
    target.tipsTxt = finder.castView(view, R.id.tips_txt, "field 'tipsTxt'");
    view = finder.findRequiredView(source, R.id.weixin_icon, "field 'weixinIcon'");
    target.weixinIcon = finder.castView(view, R.id.weixin_icon, "field 'weixinIcon'");
    view = finder.findRequiredView(source, R.id.weixin_circle, "field 'weixinCircle'");
    target.weixinCircle = finder.castView(view, R.id.weixin_circle, "field 'weixinCircle'");
    view = finder.findRequiredView(source, R.id.sina_icon, "field 'sinaIcon'");
    target.sinaIcon = finder.castView(view, R.id.sina_icon, "field 'sinaIcon'");
    view = finder.findRequiredView(source, R.id.qq_icon, "field 'qqIcon'");
    target.qqIcon = finder.castView(view, R.id.qq_icon, "field 'qqIcon'");
    view = finder.findRequiredView(source, R.id.icon_chose, "field 'iconChose'");
    target.iconChose = finder.castView(view, R.id.icon_chose, "field 'iconChose'");
    view = finder.findRequiredView(source, R.id.tips_txt2, "field 'tipsTxt2'");
    target.tipsTxt2 = finder.castView(view, R.id.tips_txt2, "field 'tipsTxt2'");
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // viewLine is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.near_friends, "field 'nearFriendsListView'");
    target.nearFriendsListView = finder.castView(view, R.id.near_friends, "field 'nearFriendsListView'");
    view = finder.findRequiredView(source, R.id.find_layout, "field 'findLayout'");
    target.findLayout = finder.castView(view, R.id.find_layout, "field 'findLayout'");
  }

  @Override public void unbind(T target) {
    // Base fields are released first, then every field that bind assigned is set back to null.
    super.unbind(target);

    target.findIcon = null;
    target.findInput = null;
    target.inputL = null;
    target.tipsTxt = null;
    target.weixinIcon = null;
    target.weixinCircle = null;
    target.sinaIcon = null;
    target.qqIcon = null;
    target.iconChose = null;
    target.tipsTxt2 = null;
    target.viewLine = null;
    target.nearFriendsListView = null;
    target.findLayout = null;
  }
}
