/*
 * Binds the praise screen's pull-to-refresh list into its activity field once the base binder has
 * bound its own views, and fails if that id is missing from the layout. Unbind sets the field back
 * to null so the activity no longer holds the view.
 */
package com.evdeto.ui.module.social;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ImPraiseListActivity$$ViewBinder<T extends ImPraiseListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.praise_refreshListView, "field 'praiseRefreshListView'");
    target.praiseRefreshListView = finder.castView(view, R.id.praise_refreshListView, "field 'praiseRefreshListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.praiseRefreshListView = null;
  }
}
