/*
 * Binds the webview TextView into an AboutUserProtocolActivity field after the base binder has
 * run, and clears it on unbind.
 */
package com.evdeto.ui.module.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class AboutUserProtocolActivity$$ViewBinder<T extends AboutUserProtocolActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binding comes first, so BaseActivity's views are ready before this field is
    // set.
    super.bind(finder, target, source);

    View view;
    // The description string is used in the exception message if the id is absent or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webview = null;
  }
}
