/*
 * Finds each of the day view's ten widgets in the inflated layout, stores it in its field, and
 * sets them all back to null on unbind. It implements the binder interface directly, so only these
 * fields are handled.
 */
package com.evdeto.ui.module.sports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.widget.ArcProgress;

public class DayFragment$$ViewBinder<T extends DayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws if an id is missing, and castView throws if the widget type does not
    // match the field; the quoted name appears in either error.
    view = finder.findRequiredView(source, R.id.total_num, "field 'totalNum'");
    target.totalNum = finder.castView(view, R.id.total_num, "field 'totalNum'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.hot_num, "field 'hotNum'");
    target.hotNum = finder.castView(view, R.id.hot_num, "field 'hotNum'");
    view = finder.findRequiredView(source, R.id.hot, "field 'hot'");
    target.hot = finder.castView(view, R.id.hot, "field 'hot'");
    view = finder.findRequiredView(source, R.id.L, "field 'L'");
    target.L = finder.castView(view, R.id.L, "field 'L'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    // The layout id distance fills the field averageistance, and that field name is what a binding
    // error reports.
    view = finder.findRequiredView(source, R.id.distance, "field 'averageistance'");
    target.averageistance = finder.castView(view, R.id.distance, "field 'averageistance'");
    view = finder.findRequiredView(source, R.id.distanceL, "field 'distanceL'");
    target.distanceL = finder.castView(view, R.id.distanceL, "field 'distanceL'");
    view = finder.findRequiredView(source, R.id.setNum, "field 'setNum'");
    target.setNum = finder.castView(view, R.id.setNum, "field 'setNum'");
  }

  @Override public void unbind(T target) {
    // DayFragment triggers this from onDestroyView, after which these fields are null.
    target.totalNum = null;
    target.total = null;
    target.hotNum = null;
    target.hot = null;
    target.L = null;
    target.progressBar = null;
    target.complete = null;
    target.averageistance = null;
    target.distanceL = null;
    target.setNum = null;
  }
}
