/*
 * Connects the three views that a DistanceFragment uses to its layout. bind looks up each required
 * id in the source, casts the view to the field's type and stores it on the target. unbind sets
 * the same three fields back to null.
 */
package com.evdeto.ui.module.rank;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class DistanceFragment$$ViewBinder<T extends DistanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that Butter Knife raises when the id is missing
    // from the layout or has the wrong view type.
    view = (View) finder.findRequiredView(source, R.id.distance_listview, "field 'distanceListview'");
    target.distanceListview = (PullToRefreshListView) finder.castView(view, R.id.distance_listview, "field 'distanceListview'");
    view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (RelativeLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = (View) finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
    target.failLayout = (RelativeLayout) finder.castView(view, R.id.fail_layout, "field 'failLayout'");
  }

  /**
   * Runs from DistanceFragment.onDestroyView, so code that runs later, such as the delayed refresh
   * runnables, can find these fields null.
   */
  @Override public void unbind(T target) {
    target.distanceListview = null;
    target.loadingLayout = null;
    target.failLayout = null;
  }
}
