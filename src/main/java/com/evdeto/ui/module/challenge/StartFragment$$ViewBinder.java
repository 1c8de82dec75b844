/*
 * Binds StartFragment's three view fields to views found in the source and later clears them. bind
 * looks up each id and casts it to the field's type, and unbind sets the same fields back to null.
 */
package com.evdeto.ui.module.challenge;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class StartFragment$$ViewBinder<T extends StartFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, quoting the field name, if the id is missing, so all three ids
        // must be present in the bound layout.
        view = finder.findRequiredView(source, R.id.start_listview, "field 'startListview'");
        target.startListview = finder.<PullToRefreshListView>castView(view, R.id.start_listview, "field 'startListview'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.<RelativeLayout>castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
        target.failLayout = finder.<RelativeLayout>castView(view, R.id.fail_layout, "field 'failLayout'");
    }

    @Override public void unbind(T target) {
        target.startListview = null;
        target.loadingLayout = null;
        target.failLayout = null;
    }
}
