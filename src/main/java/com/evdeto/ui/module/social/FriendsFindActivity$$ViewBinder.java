/*
 * Binds the views of the friend-finding screen onto the fields of a FriendsFindActivity, and
 * releases them again. bind first lets the BaseActivity binder handle the inherited views. It then
 * looks up each id in the layout and assigns the view to the matching field. unbind reverses this
 * by clearing the same fields. The two methods must stay in step: every field set in bind should
 * be nulled in unbind, and each field name here must match a package-visible field declared in the
 * activity.
 */
package com.evdeto.ui.module.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * T is bounded by FriendsFindActivity so the field assignments compile against the activity type.
 * The superclass binder receives the same T for the inherited fields.
 */
public class FriendsFindActivity$$ViewBinder<T extends FriendsFindActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which fails with an error naming the quoted
   * field description if the id is absent from source. A layout missing any of these ids therefore
   * stops binding at that point instead of leaving a null field. castView then converts the found
   * View to the field's declared type, such as ImageView or RelativeLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so fields declared in BaseActivity are bound before this screen's
    // own views.
    super.bind(finder, target, source);
    // A single local is reused for every lookup; it only carries the found view from
    // findRequiredView to castView.
    View view;
    view = finder.findRequiredView(source, R.id.refreshListView, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refreshListView, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.search_icon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.search_icon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.search_text, "field 'searchText'");
    target.searchText = finder.castView(view, R.id.search_text, "field 'searchText'");
    view = finder.findRequiredView(source, R.id.arrow_right, "field 'arrowRight'");
    target.arrowRight = finder.castView(view, R.id.arrow_right, "field 'arrowRight'");
    view = finder.findRequiredView(source, R.id.searchL, "field 'searchL'");
    target.searchL = finder.castView(view, R.id.searchL, "field 'searchL'");
    view = finder.findRequiredView(source, R.id.friends_icon, "field 'friendsIcon'");
    target.friendsIcon = finder.castView(view, R.id.friends_icon, "field 'friendsIcon'");
    view = finder.findRequiredView(source, R.id.friends_text, "field 'friendsText'");
    target.friendsText = finder.castView(view, R.id.friends_text, "field 'friendsText'");
    view = finder.findRequiredView(source, R.id.arrow_right2, "field 'arrowRight2'");
    target.arrowRight2 = finder.castView(view, R.id.arrow_right2, "field 'arrowRight2'");
    view = finder.findRequiredView(source, R.id.friendsL, "field 'friendsL'");
    target.friendsL = finder.castView(view, R.id.friendsL, "field 'friendsL'");
    view = finder.findRequiredView(source, R.id.weixin_icon, "field 'weixinIcon'");
    target.weixinIcon = finder.castView(view, R.id.weixin_icon, "field 'weixinIcon'");
    view = finder.findRequiredView(source, R.id.weixin_text, "field 'weixinText'");
    target.weixinText = finder.castView(view, R.id.weixin_text, "field 'weixinText'");
    view = finder.findRequiredView(source, R.id.arrow_right3, "field 'arrowRight3'");
    target.arrowRight3 = finder.castView(view, R.id.arrow_right3, "field 'arrowRight3'");
    view = finder.findRequiredView(source, R.id.weixin_friendsL, "field 'weixinFriendsL'");
    target.weixinFriendsL = finder.castView(view, R.id.weixin_friendsL, "field 'weixinFriendsL'");
    view = finder.findRequiredView(source, R.id.qq_icon, "field 'qqIcon'");
    target.qqIcon = finder.castView(view, R.id.qq_icon, "field 'qqIcon'");
    view = finder.findRequiredView(source, R.id.qq_text, "field 'qqText'");
    target.qqText = finder.castView(view, R.id.qq_text, "field 'qqText'");
    view = finder.findRequiredView(source, R.id.arrow_right4, "field 'arrowRight4'");
    target.arrowRight4 = finder.castView(view, R.id.arrow_right4, "field 'arrowRight4'");
    view = finder.findRequiredView(source, R.id.qq_friendsL, "field 'qqFriendsL'");
    target.qqFriendsL = finder.castView(view, R.id.qq_friendsL, "field 'qqFriendsL'");
    view = finder.findRequiredView(source, R.id.sina_icon, "field 'sinaIcon'");
    target.sinaIcon = finder.castView(view, R.id.sina_icon, "field 'sinaIcon'");
    view = finder.findRequiredView(source, R.id.sina_text, "field 'sinaText'");
    target.sinaText = finder.castView(view, R.id.sina_text, "field 'sinaText'");
    view = finder.findRequiredView(source, R.id.arrow_right5, "field 'arrowRight5'");
    target.arrowRight5 = finder.castView(view, R.id.arrow_right5, "field 'arrowRight5'");
    view = finder.findRequiredView(source, R.id.sina_friendsL, "field 'sinaFriendsL'");
    target.sinaFriendsL = finder.castView(view, R.id.sina_friendsL, "field 'sinaFriendsL'");
    // The loading and fail overlays bound here are switched between visible and gone by the
    // activity while its first nearby-friends request is in flight.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
    target.failLayout = finder.castView(view, R.id.fail_layout, "field 'failLayout'");
  }

  /**
   * Clearing the fields drops the activity's references to the view tree, so after this any code
   * touching these fields must expect null. The superclass unbind runs first, mirroring the order
   * in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.refreshListView = null;
    target.searchIcon = null;
    target.searchText = null;
    target.arrowRight = null;
    target.searchL = null;
    target.friendsIcon = null;
    target.friendsText = null;
    target.arrowRight2 = null;
    target.friendsL = null;
    target.weixinIcon = null;
    target.weixinText = null;
    target.arrowRight3 = null;
    target.weixinFriendsL = null;
    target.qqIcon = null;
    target.qqText = null;
    target.arrowRight4 = null;
    target.qqFriendsL = null;
    target.sinaIcon = null;
    target.sinaText = null;
    target.arrowRight5 = null;
    target.sinaFriendsL = null;
    target.loadingLayout = null;
    target.failLayout = null;
  }
}
