/*
 * Connects a RedPackFragment to its layout. bind finds the pull-to-refresh list, the loading panel
 * and the failure panel by id in source, casts each one and stores it in the matching field.
 * unbind sets those same three fields back to null.
 */
package com.evdeto.ui.module.rank;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RedPackFragment$$ViewBinder<T extends RedPackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name passed here goes into the message findRequiredView reports, so a layout
    // without this id fails with a message naming the field.
    view = finder.findRequiredView(source, R.id.pack_listview, "field 'packListview'");
    target.packListview = (PullToRefreshListView) finder.castView(view, R.id.pack_listview, "field 'packListview'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (RelativeLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
    target.failLayout = (RelativeLayout) finder.castView(view, R.id.fail_layout, "field 'failLayout'");
  }

  /**
   * This must clear exactly the fields that bind sets, so the fragment keeps no view references
   * after its view is torn down.
   */
  @Override public void unbind(T target) {
    target.packListview = null;
    target.loadingLayout = null;
    target.failLayout = null;
  }
}
