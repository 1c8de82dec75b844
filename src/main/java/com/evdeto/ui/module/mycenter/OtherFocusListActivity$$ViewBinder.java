/*
 * Connects four views of the focus-list screen to the activity's fields after the base binder has
 * run, and clears them again on unbind. bind finds each id in the given source, requires that it
 * exists, and casts it to the field's type. unbind sets the same four fields back to null.
 */
package com.evdeto.ui.module.mycenter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OtherFocusListActivity$$ViewBinder<T extends OtherFocusListActivity>
    extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // field in that failure.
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
    // The base binder releases its fields first, then this class clears its own four.
    super.unbind(target);

    target.refreshListView = null;
    target.loadingLayout = null;
    target.failLayout = null;
    target.noneDataL = null;
  }
}
