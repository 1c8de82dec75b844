/*
 * Wires ImCommentListActivity's view field to its layout. bind first lets the base binder run,
 * then finds the required comment_refreshListView and casts it to PullToRefreshListView; unbind
 * clears the field after the base unbind.
 */
package com.evdeto.ui.module.social;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ImCommentListActivity$$ViewBinder<T extends ImCommentListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The string names the field for the error raised when the view is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.comment_refreshListView, "field 'commentRefreshListView'");
        target.commentRefreshListView = finder.<PullToRefreshListView>castView(view, R.id.comment_refreshListView, "field 'commentRefreshListView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the field drops the view reference once unbinding is done.
        target.commentRefreshListView = null;
    }
}
