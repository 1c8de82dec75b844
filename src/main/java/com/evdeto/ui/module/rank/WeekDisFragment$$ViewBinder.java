/*
 * Wires three view fields of WeekDisFragment to views in an inflated layout and clears them again.
 * bind finds each id, casts the view to the field's type and assigns it. unbind nulls the same
 * three fields so the fragment no longer holds those views.
 */
package com.evdeto.ui.module.rank;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

// Generated code from Butter Knife. Do not modify!
public class WeekDisFragment$$ViewBinder<T extends com.evdeto.ui.module.rank.WeekDisFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name goes
    // into that failure message.
    view = finder.findRequiredView(source, R.id.week_listview, "field 'weekListview'");
    target.weekListview = finder.castView(view, R.id.week_listview, "field 'weekListview'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
    target.failLayout = finder.castView(view, R.id.fail_layout, "field 'failLayout'");
  }

  @Override public void unbind(T target) {
    target.weekListview = null;
    target.loadingLayout = null;
    target.failLayout = null;
  }
}
