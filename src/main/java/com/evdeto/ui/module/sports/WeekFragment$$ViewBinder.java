/*
 * Connects the ten view fields of a WeekFragment to the views in its inflated layout and clears
 * them again. It implements the binder interface directly, with no parent binder to call first.
 * bind finds each required view by id in source and casts it to the field's type, and unbind nulls
 * the same ten fields.
 */
package com.evdeto.ui.module.sports;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;

public class WeekFragment$$ViewBinder<T extends WeekFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids, or holding a view of another
   * type, fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The quoted field name only appears in the failure message.
    view = finder.findRequiredView(source, R.id.total_miles, "field 'totalMiles'");
    target.totalMiles = finder.castView(view, R.id.total_miles, "field 'totalMiles'");
    view = finder.findRequiredView(source, R.id.total_km, "field 'totalKm'");
    target.totalKm = finder.castView(view, R.id.total_km, "field 'totalKm'");
    view = finder.findRequiredView(source, R.id.total_num, "field 'totalNum'");
    target.totalNum = finder.castView(view, R.id.total_num, "field 'totalNum'");
    view = finder.findRequiredView(source, R.id.total_milesL, "field 'totalMilesL'");
    target.totalMilesL = finder.castView(view, R.id.total_milesL, "field 'totalMilesL'");
    view = finder.findRequiredView(source, R.id.average_txt, "field 'averageTxt'");
    target.averageTxt = finder.castView(view, R.id.average_txt, "field 'averageTxt'");
    view = finder.findRequiredView(source, R.id.average, "field 'average'");
    target.average = finder.castView(view, R.id.average, "field 'average'");
    view = finder.findRequiredView(source, R.id.average_num, "field 'averageNum'");
    target.averageNum = finder.castView(view, R.id.average_num, "field 'averageNum'");
    view = finder.findRequiredView(source, R.id.average_L, "field 'averageL'");
    target.averageL = finder.castView(view, R.id.average_L, "field 'averageL'");
    view = finder.findRequiredView(source, R.id.top_content, "field 'topContent'");
    target.topContent = finder.castView(view, R.id.top_content, "field 'topContent'");
    view = finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.lineChart, "field 'lineChart'");
  }

  /**
   * The fields cleared here must match those set in bind, or stale view references remain.
   */
  @Override public void unbind(T target) {

    target.totalMiles = null;
    target.totalKm = null;
    target.totalNum = null;
    target.totalMilesL = null;
    target.averageTxt = null;
    target.average = null;
    target.averageNum = null;
    target.averageL = null;
    target.topContent = null;
    target.lineChart = null;
  }
}
