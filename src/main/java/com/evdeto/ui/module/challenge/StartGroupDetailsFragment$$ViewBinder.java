/*
 * Binds the fragment's pull-to-refresh list: bind finds the required view by id in the source,
 * casts it and stores it in the target's field, and unbind sets that field back to null.
 */
package com.evdeto.ui.module.challenge;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class StartGroupDetailsFragment$$ViewBinder<T extends StartGroupDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife throws if the id is absent, so the fragment's layout must contain this view.
    view = (View) finder.findRequiredView(source, R.id.startRefreshListView, "field \'startRefreshListView\'");
    target.startRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.startRefreshListView, "field \'startRefreshListView\'");
  }

  @Override public void unbind(T target) {
    target.startRefreshListView = null;
  }
}
