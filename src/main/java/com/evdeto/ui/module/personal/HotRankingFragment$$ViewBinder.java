/*
 * Connects the view fields of HotRankingFragment to widgets found by resource id in the given
 * source, and clears them again. bind looks up each id with findRequiredView, which throws with
 * the quoted field description if the layout lacks that id. castView then converts the view to the
 * field's declared type. unbind nulls the same nine fields, so the fragment keeps no widget
 * references once its view is torn down.
 */
package com.evdeto.ui.module.personal;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.widget.ViewPagerNoScroll;
import com.victor.loading.rotate.RotateLoading;

public class HotRankingFragment$$ViewBinder<T extends com.evdeto.ui.module.personal.HotRankingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reuses the local view, so the order of the pairs below does not matter, but
    // every field needs both a find and an assignment.
    view = finder.findRequiredView(source, R.id.rotateLoading, "field 'rotateLoading'");
    target.rotateLoading = finder.castView(view, R.id.rotateLoading, "field 'rotateLoading'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.sport_group, "field 'sportGroup'");
    target.sportGroup = finder.castView(view, R.id.sport_group, "field 'sportGroup'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is declared as a plain View, so the found view is assigned without castView.
    target.line = view;
    view = finder.findRequiredView(source, R.id.sport_run, "field 'sportRun'");
    target.sportRun = finder.castView(view, R.id.sport_run, "field 'sportRun'");
    view = finder.findRequiredView(source, R.id.chose_tag, "field 'choseTag'");
    target.choseTag = finder.castView(view, R.id.chose_tag, "field 'choseTag'");
    view = finder.findRequiredView(source, R.id.shareIcon, "field 'shareIcon'");
    target.shareIcon = finder.castView(view, R.id.shareIcon, "field 'shareIcon'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound in bind must be cleared here; a new binding above needs a matching null
    // assignment.
    target.rotateLoading = null;
    target.btnBack = null;
    target.sportGroup = null;
    target.line = null;
    target.sportRun = null;
    target.choseTag = null;
    target.shareIcon = null;
    target.headTitle = null;
    target.viewPager = null;
  }
}
