/*
 * Connects the fragment's pull-to-refresh list field to its layout and clears it again. bind looks
 * the view up by id as a required view and casts it, and unbind sets the field back to null.
 */
package com.evdeto.ui.module.challenge;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UnStartGroupDetailsFragMent$$ViewBinder<T extends UnStartGroupDetailsFragMent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unStartRefreshListView, "field 'unStartRefreshListView'");
    target.unStartRefreshListView = finder.castView(view, R.id.unStartRefreshListView, "field 'unStartRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.unStartRefreshListView = null;
  }
}
