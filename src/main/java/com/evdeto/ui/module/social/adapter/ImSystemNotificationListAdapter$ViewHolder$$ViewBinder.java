/*
 * Fills the five view fields of an ImSystemNotificationListAdapter.ViewHolder from a row view.
 * Each id is found with findRequiredView, which names the missing field in its failure message,
 * and then cast to the field's type. bind runs when the holder's constructor calls
 * ButterKnife.bind, and unbind sets all five fields back to null.
 */
package com.evdeto.ui.module.social.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;

public class ImSystemNotificationListAdapter$ViewHolder$$ViewBinder<T extends com.evdeto.ui.module.social.adapter.ImSystemNotificationListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_notifications_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.im_notifications_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.im_notifications_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.im_notifications_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.im_notifications_title, "field 'title'");
    target.title = finder.castView(view, R.id.im_notifications_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.im_notifications_content, "field 'content'");
    target.content = finder.castView(view, R.id.im_notifications_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.im_notifications_date, "field 'date'");
    target.date = finder.castView(view, R.id.im_notifications_date, "field 'date'");
  }

  /**
   * Clearing the fields lets the holder outlive its row without keeping the row's views.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.avatar = null;
    target.title = null;
    target.content = null;
    target.date = null;
  }
}
