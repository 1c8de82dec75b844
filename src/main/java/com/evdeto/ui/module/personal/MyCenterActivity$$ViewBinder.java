/*
 * Binds MyCenterActivity's pager, its four tab icons, the bottom bar and the four tab containers
 * to widgets by resource id. Fields inherited from BaseActivity are bound first, through the
 * parent binder. unbind reverses this, letting the parent clear its fields before this class nulls
 * its own ten.
 */
package com.evdeto.ui.module.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;
import com.evdeto.ui.widget.ViewPagerNoScroll;

public class MyCenterActivity$$ViewBinder<T extends com.evdeto.ui.module.personal.MyCenterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so a missing base-class id fails before any lookup here is tried.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the content view has no such id, and castView throws with the
    // field description if the widget has a different type.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.sport_icon, "field 'sportIcon'");
    target.sportIcon = finder.castView(view, R.id.sport_icon, "field 'sportIcon'");
    view = finder.findRequiredView(source, R.id.challenge_icon, "field 'challengeIcon'");
    target.challengeIcon = finder.castView(view, R.id.challenge_icon, "field 'challengeIcon'");
    view = finder.findRequiredView(source, R.id.hot_rank_icon, "field 'hotRankIcon'");
    target.hotRankIcon = finder.castView(view, R.id.hot_rank_icon, "field 'hotRankIcon'");
    view = finder.findRequiredView(source, R.id.mycenter_icon, "field 'mycenterIcon'");
    target.mycenterIcon = finder.castView(view, R.id.mycenter_icon, "field 'mycenterIcon'");
    // The bottom bar is bound like the others, although only the four tab containers get click
    // handling in the activity.
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottom_bar, "field 'bottomBar'");
    view = finder.findRequiredView(source, R.id.sportL, "field 'sportL'");
    target.sportL = finder.castView(view, R.id.sportL, "field 'sportL'");
    view = finder.findRequiredView(source, R.id.challengeL, "field 'challengeL'");
    target.challengeL = finder.castView(view, R.id.challengeL, "field 'challengeL'");
    view = finder.findRequiredView(source, R.id.rankL, "field 'rankL'");
    target.rankL = finder.castView(view, R.id.rankL, "field 'rankL'");
    view = finder.findRequiredView(source, R.id.mycenterL, "field 'mycenterL'");
    target.mycenterL = finder.castView(view, R.id.mycenterL, "field 'mycenterL'");
  }

  @Override
  public void unbind(T target) {
    // Parent fields are cleared first; every field bound above must also be nulled below.
    super.unbind(target);

    target.viewPager = null;
    target.sportIcon = null;
    target.challengeIcon = null;
    target.hotRankIcon = null;
    target.mycenterIcon = null;
    target.bottomBar = null;
    target.sportL = null;
    target.challengeL = null;
    target.rankL = null;
    target.mycenterL = null;
  }
}
