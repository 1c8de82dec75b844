/*
 * ButterKnife binder that, after the BaseActivity bindings, finds the required view R.id.welcome
 * in the source and casts it into the target's welcome field; unbind runs the base unbind and then
 * nulls that field.
 */
package com.evdeto.ui.module.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class WelcomActivity$$ViewBinder<T extends WelcomActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.welcome, "field 'welcome'");
    target.welcome = finder.castView(view, R.id.welcome, "field 'welcome'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.welcome = null;
  }
}
