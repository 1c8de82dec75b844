/*
 * Connects UnStartFragment's three view fields to the inflated layout: bind finds each required
 * view by id, casts it and stores it in the target, and unbind sets the same fields back to null.
 */
package com.evdeto.ui.module.challenge;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UnStartFragment$$ViewBinder<T extends UnStartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so a layout
    // lacking any of the three ids cannot be bound.
    view = finder.findRequiredView(source, R.id.unstart_listview, "field 'unstartListview'");
    target.unstartListview = finder.castView(view, R.id.unstart_listview, "field 'unstartListview'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
    target.failLayout = finder.castView(view, R.id.fail_layout, "field 'failLayout'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields is what the fragment's delayed refresh callbacks test for before touching
    // the list.
    target.unstartListview = null;
    target.loadingLayout = null;
    target.failLayout = null;
  }
}
