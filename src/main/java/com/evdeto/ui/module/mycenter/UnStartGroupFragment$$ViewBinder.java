/*
 * Wires the three views of UnStartGroupFragment from an inflated layout into its fields and clears
 * them again; bind looks up each id on the source and casts it to the field's declared type.
 */
package com.evdeto.ui.module.mycenter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

// Generated code from Butter Knife. Do not modify!
public class UnStartGroupFragment$$ViewBinder<T extends com.evdeto.ui.module.mycenter.UnStartGroupFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of the three ids fails here instead of
   * leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshListView, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refreshListView, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
    target.failLayout = finder.castView(view, R.id.fail_layout, "field 'failLayout'");
  }

  /**
   * Nulls the same three fields that bind set, so the fragment keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.refreshListView = null;
    target.loadingLayout = null;
    target.failLayout = null;
  }
}
