/*
 * Binds the TextView with id webview to the field of the same name in AboutPackChallengeActivity,
 * after the BaseActivity binder has bound its own views, and clears it again on unbind. The view
 * must exist in the layout, and the bind fails otherwise.
 */
package com.evdeto.ui.module.challenge;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class AboutPackChallengeActivity$$ViewBinder<T extends AboutPackChallengeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webview = null;
  }
}
