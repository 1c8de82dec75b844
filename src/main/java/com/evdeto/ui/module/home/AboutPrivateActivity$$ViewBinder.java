/*
 * Binds the layout's webview TextView into an AboutPrivateActivity field after the base binder has
 * run, and nulls that field again on unbind.
 */
package com.evdeto.ui.module.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class AboutPrivateActivity$$ViewBinder<T extends AboutPrivateActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so views declared on BaseActivity are set before this class's
    // own field.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed id fails at bind
    // time.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webview = null;
  }
}
