/*
 * Connects YMDSportActivity's fourteen view fields to the views with matching R.id values found in
 * source, and clears them again. bind first lets the BaseActivity binder fill the parent's fields.
 * Then, for each field, it looks the view up as required and casts it to the field's declared
 * type. unbind calls the parent and then sets every one of these fields back to null. The fields
 * are assigned directly by name, so the names here must match the fields YMDSportActivity
 * declares.
 */
package com.evdeto.ui.module.sports;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;

public class YMDSportActivity$$ViewBinder<T extends com.evdeto.ui.module.sports.YMDSportActivity> extends com.evdeto.ui.components.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for every lookup; it only carries the found view into the castView call
    // that follows.
    View view;
    // findRequiredView throws if source has no view with this id, and castView throws if the view
    // is not of the field's type. In both cases the quoted text names the field in the error
    // message.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.dayText, "field 'dayText'");
    target.dayText = finder.castView(view, R.id.dayText, "field 'dayText'");
    view = finder.findRequiredView(source, R.id.weekText, "field 'weekText'");
    target.weekText = finder.castView(view, R.id.weekText, "field 'weekText'");
    view = finder.findRequiredView(source, R.id.monthText, "field 'monthText'");
    target.monthText = finder.castView(view, R.id.monthText, "field 'monthText'");
    view = finder.findRequiredView(source, R.id.share_icon, "field 'shareIcon'");
    target.shareIcon = finder.castView(view, R.id.share_icon, "field 'shareIcon'");
    view = finder.findRequiredView(source, R.id.head_bar, "field 'headBar'");
    target.headBar = finder.castView(view, R.id.head_bar, "field 'headBar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.text_datas, "field 'textDatas'");
    target.textDatas = finder.castView(view, R.id.text_datas, "field 'textDatas'");
    view = finder.findRequiredView(source, R.id.next1, "field 'next1'");
    target.next1 = finder.castView(view, R.id.next1, "field 'next1'");
    view = finder.findRequiredView(source, R.id.next2, "field 'next2'");
    target.next2 = finder.castView(view, R.id.next2, "field 'next2'");
    view = finder.findRequiredView(source, R.id.all_datas, "field 'allDatas'");
    target.allDatas = finder.castView(view, R.id.all_datas, "field 'allDatas'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
  }

  /**
   * Only the fields set in bind are cleared here, in the same order, after the parent clears its
   * own.
   */
  @Override public void unbind(T target) {
    // The parent is unbound first, then the fields below are nulled so the activity no longer
    // holds references to its views.
    super.unbind(target);

    target.back = null;
    target.dayText = null;
    target.weekText = null;
    target.monthText = null;
    target.shareIcon = null;
    target.headBar = null;
    target.viewPager = null;
    target.textDatas = null;
    target.next1 = null;
    target.next2 = null;
    target.allDatas = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
  }
}
