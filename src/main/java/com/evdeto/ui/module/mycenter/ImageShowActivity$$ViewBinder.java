/*
 * Binds ImageShowActivity's image view and its container by resource id after the BaseActivity
 * fields, and clears both on unbind. findRequiredView fails if either id is missing from the
 * layout.
 */
package com.evdeto.ui.module.mycenter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageShowActivity$$ViewBinder<T extends ImageShowActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon'");
    target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
    view = finder.findRequiredView(source, R.id.head_ry, "field 'headRy'");
    target.headRy = finder.castView(view, R.id.head_ry, "field 'headRy'");
  }

  /**
   * Calls the base unbind and then nulls the two fields set in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.headIcon = null;
    target.headRy = null;
  }
}
