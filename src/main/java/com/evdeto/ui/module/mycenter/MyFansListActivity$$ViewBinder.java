/*
 * Binds the fans activity's four list-screen views into its fields by id, after the base
 * activity's own bindings. It clears those fields again on unbind.
 */
package com.evdeto.ui.module.mycenter;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;

public class MyFansListActivity$$ViewBinder<T extends com.evdeto.ui.module.mycenter.MyFansListActivity> extends com.evdeto.ui.components.BaseActivity$$ViewBinder<T> {
    /**
     * Each lookup is required: a missing id fails with an error naming the quoted field, and
     * castView converts the found view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.refreshListView, "field 'refreshListView'");
        target.refreshListView = finder.castView(view, R.id.refreshListView, "field 'refreshListView'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
        target.failLayout = finder.castView(view, R.id.fail_layout, "field 'failLayout'");
        view = finder.findRequiredView(source, R.id.none_data_l, "field 'noneDataL'");
        target.noneDataL = finder.castView(view, R.id.none_data_l, "field 'noneDataL'");
    }

    /**
     * Nulls the same four fields after the base class releases its own, so the activity keeps no
     * view references once unbound.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.refreshListView = null;
        target.loadingLayout = null;
        target.failLayout = null;
        target.noneDataL = null;
    }
}
