/*
 * Binds MonthDisFragment's three view fields by looking up their ids in the inflated view, and
 * clears them again on unbind.
 */
package com.evdeto.ui.module.rank;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MonthDisFragment$$ViewBinder<T extends MonthDisFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not of the field's type; the quoted field name is used in those error messages.
    view = finder.findRequiredView(source, R.id.month_listview, "field 'monthListview'");
    target.monthListview = finder.<PullToRefreshListView>castView(view, R.id.month_listview, "field 'monthListview'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.<RelativeLayout>castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
    target.failLayout = finder.<RelativeLayout>castView(view, R.id.fail_layout, "field 'failLayout'");
  }

  /**
   * Setting the fields to null lets MonthDisFragment's delayed refresh callbacks see a null list
   * view once its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.monthListview = null;
    target.loadingLayout = null;
    target.failLayout = null;
  }
}
