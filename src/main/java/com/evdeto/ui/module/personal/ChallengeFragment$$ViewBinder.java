/*
 * Binds the ChallengeFragment's view fields to views found by resource id in a source view, and
 * clears them again. ButterKnife.bind and ButterKnife.unbind, as called from the fragment, reach
 * these two methods.
 */
package com.evdeto.ui.module.personal;

import android.view.View;

import com.evdeto.R;

public class ChallengeFragment$$ViewBinder<T extends com.evdeto.ui.module.personal.ChallengeFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which fails with a message naming the field if
   * the id is missing. The view is then cast to the field's declared type. For expand, the found
   * view is held in a local first, with the same result.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.sort = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.sort, "field 'sort'"), R.id.sort, "field 'sort'");
    view = (View) finder.findRequiredView(source, R.id.expand, "field 'expand'");
    target.expand = (android.widget.ImageView) finder.castView(view, R.id.expand, "field 'expand'");
    target.hotRun = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.hotRun, "field 'hotRun'"), R.id.hotRun, "field 'hotRun'");
    target.waitRun = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.waitRun, "field 'waitRun'"), R.id.waitRun, "field 'waitRun'");
    target.choseBar = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.chose_bar, "field 'choseBar'"), R.id.chose_bar, "field 'choseBar'");
    target.sortL = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.sortL, "field 'sortL'"), R.id.sortL, "field 'sortL'");
    target.viewPager = (com.evdeto.ui.widget.ViewPagerNoScroll) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Nulls all seven bound fields so the fragment keeps no references into a destroyed view
   * hierarchy. Using any of them before the next bind would throw.
   */
  @Override public void unbind(final T target) {
    target.sort = null;
    target.expand = null;
    target.hotRun = null;
    target.waitRun = null;
    target.choseBar = null;
    target.sortL = null;
    target.viewPager = null;
  }
}
