/*
 * Finds the list, loading overlay and failure overlay in the fragment's layout and stores them in
 * its fields. bind fails through findRequiredView when an id is absent, using the quoted field
 * name in its message. unbind sets all three fields back to null, so code that runs later must
 * null-check them.
 */
package com.evdeto.ui.module.rank;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class DayDisFragment$$ViewBinder<T extends DayDisFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.day_listview, "field 'dayListview'");
    target.dayListview = (PullToRefreshListView) finder.castView(view, R.id.day_listview, "field 'dayListview'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (RelativeLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
    target.failLayout = (RelativeLayout) finder.castView(view, R.id.fail_layout, "field 'failLayout'");
  }

  @Override public void unbind(T target) {
    target.dayListview = null;
    target.loadingLayout = null;
    target.failLayout = null;
  }
}
