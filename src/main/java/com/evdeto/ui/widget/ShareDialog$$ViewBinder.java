/*
 * Copies five views from the inflated share layout into ShareDialog's package-visible fields, and
 * clears them again. ShareDialog.init calls ButterKnife.bind(this) after setContentView, which
 * reaches bind here.
 */
package com.evdeto.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description if its id is absent from the
   * content view, so all five ids must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shareTxt, "field 'shareTxt'");
    target.shareTxt = finder.castView(view, R.id.shareTxt, "field 'shareTxt'");
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view = finder.findRequiredView(source, R.id.friends_circle, "field 'friendsCircle'");
    target.friendsCircle = finder.castView(view, R.id.friends_circle, "field 'friendsCircle'");
    view = finder.findRequiredView(source, R.id.weibo, "field 'weibo'");
    target.weibo = finder.castView(view, R.id.weibo, "field 'weibo'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
  }

  /**
   * Only nulls the five references. Click listeners already attached to those views stay in place.
   */
  @Override public void unbind(T target) {
    target.shareTxt = null;
    target.weixin = null;
    target.friendsCircle = null;
    target.weibo = null;
    target.qq = null;
  }
}
