/*
 * Binds and releases BaseActivity's content field: bind finds the required main_content view in
 * the source and casts it into target.content, and unbind sets it back to null.
 */
package com.evdeto.ui.components;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.evdeto.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_content, "field 'content'");
    target.content = finder.castView(view, R.id.main_content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.content = null;
  }
}
