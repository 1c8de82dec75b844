/*
 * Binds the webview field of an AboutUsualProblemActivity to the view with id webview after the
 * base class bindings, and sets it back to null on unbind after the base class unbinds.
 * findRequiredView throws if the layout lacks that id.
 */
package com.evdeto.ui.module.configuration;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class AboutUsualProblemActivity$$ViewBinder<T extends AboutUsualProblemActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
