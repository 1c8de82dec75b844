/*
 * Fills the three view fields of an ImPraiseListAdapter.ViewHolder from a row view. Each id is
 * looked up with findRequiredView, which names the field in its failure message, and then cast to
 * the field's type. bind runs when the holder's constructor calls ButterKnife.bind.
 */
package com.evdeto.ui.module.social.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;

public class ImPraiseListAdapter$ViewHolder$$ViewBinder<T extends com.evdeto.ui.module.social.adapter.ImPraiseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_praise_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.im_praise_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.im_praise_content, "field 'content'");
    target.content = finder.castView(view, R.id.im_praise_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.im_praise_date, "field 'date'");
    target.date = finder.castView(view, R.id.im_praise_date, "field 'date'");
  }

  /**
   * Drops the view references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.content = null;
    target.date = null;
  }
}
