/*
 * Binds the required recyclerView view into FriendsDialogActivity's field, failing through the
 * finder if it is absent, and clears that field again on unbind.
 */
package com.evdeto.ui.module.social;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;

public class FriendsDialogActivity$$ViewBinder<T extends FriendsDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
