/*
 * Binds the three views of the notification detail screen into the activity once the base binder
 * has run: the remote image, the content text and the gradient image over the background. Binding
 * fails if any of these ids is missing from the layout. Unbind sets all three fields back to null,
 * so the activity no longer holds the views.
 */
package com.evdeto.ui.module.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImSystemNotificationDetailActivity$$ViewBinder<T extends ImSystemNotificationDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.im_notifications_bg, "field 'notificationsBg'");
    target.notificationsBg = finder.castView(view, R.id.im_notifications_bg, "field 'notificationsBg'");
    view = finder.findRequiredView(source, R.id.im_notifications_content, "field 'notificationsContent'");
    target.notificationsContent = finder.castView(view, R.id.im_notifications_content, "field 'notificationsContent'");
    view = finder.findRequiredView(source, R.id.im_back_gradient_bg, "field 'backGradientBg'");
    target.backGradientBg = finder.castView(view, R.id.im_back_gradient_bg, "field 'backGradientBg'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.notificationsBg = null;
    target.notificationsContent = null;
    target.backGradientBg = null;
  }
}
