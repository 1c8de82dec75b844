/*
 * Binds the fans list screen's four views (the pull-to-refresh list and the loading, failure and
 * empty-data layouts) into OtherFansListActivity after the base binder has bound its own, and
 * nulls the same four fields on unbind.
 */
package com.evdeto.ui.module.mycenter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OtherFansListActivity$$ViewBinder<T extends OtherFansListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required and cast to the field's type, so a layout missing one of these ids
    // makes bind fail instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.refreshListView, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refreshListView, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
    target.failLayout = finder.castView(view, R.id.fail_layout, "field 'failLayout'");
    view = finder.findRequiredView(source, R.id.none_data_l, "field 'noneDataL'");
    target.noneDataL = finder.castView(view, R.id.none_data_l, "field 'noneDataL'");
  }

  @Override public void unbind(T target) {
    // The base fields are released first, then these four, so the activity stops holding its
    // views.
    super.unbind(target);

    target.refreshListView = null;
    target.loadingLayout = null;
    target.failLayout = null;
    target.noneDataL = null;
  }
}
