/*
 * Connects the activity's view fields to the views in its inflated layout and releases them again.
 * bind first lets the base binder fill the inherited fields. It then looks up each layout id
 * through the Finder against source, casts the result to the field's declared type and stores it
 * on the target. unbind works in reverse: it clears the base fields first and then nulls every
 * field that bind set. bind has to run after the content view exists, because every lookup is
 * required, and the activity reads these fields only after binding.
 */
package com.evdeto.ui.module.sports;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;
import com.evdeto.ui.widget.SlideEndRelative;

/**
 * The bound T extends GPSRunActivity lets this binder write the activity's package-private view
 * fields directly, so a field renamed, retyped or made private in the activity must be changed
 * here in the same way.
 */
public class GPSRunActivity$$ViewBinder<T extends GPSRunActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the fields declared in BaseActivity are filled before any of
    // this class's own fields.
    super.bind(finder, target, source);

    // One local is reused for every lookup, and each assignment below replaces it, so its value
    // only matters between a lookup and the cast on the following line.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout, and
    // the quoted field name goes into that error message. A missing view therefore fails here at
    // bind time, not as a later NullPointerException inside the activity.
    view = (View) finder.findRequiredView(source, R.id.distance, "field 'distance'");
    // castView reports a widget of the wrong type at this id with the field name, instead of a
    // bare ClassCastException.
    target.distance = (TextView) finder.castView(view, R.id.distance, "field 'distance'");
    view = (View) finder.findRequiredView(source, R.id.distanceTxt, "field 'distanceTxt'");
    target.distanceTxt = (TextView) finder.castView(view, R.id.distanceTxt, "field 'distanceTxt'");
    view = (View) finder.findRequiredView(source, R.id.distanceL, "field 'distanceL'");
    target.distanceL = (RelativeLayout) finder.castView(view, R.id.distanceL, "field 'distanceL'");
    view = (View) finder.findRequiredView(source, R.id.speed, "field 'speed'");
    target.speed = (TextView) finder.castView(view, R.id.speed, "field 'speed'");
    view = (View) finder.findRequiredView(source, R.id.speedTxt, "field 'speedTxt'");
    target.speedTxt = (TextView) finder.castView(view, R.id.speedTxt, "field 'speedTxt'");
    view = (View) finder.findRequiredView(source, R.id.time_long, "field 'timeLong'");
    target.timeLong = (TextView) finder.castView(view, R.id.time_long, "field 'timeLong'");
    view = (View) finder.findRequiredView(source, R.id.time_txt, "field 'timeTxt'");
    target.timeTxt = (TextView) finder.castView(view, R.id.time_txt, "field 'timeTxt'");
    view = (View) finder.findRequiredView(source, R.id.hot, "field 'hot'");
    target.hot = (TextView) finder.castView(view, R.id.hot, "field 'hot'");
    view = (View) finder.findRequiredView(source, R.id.hot_txt, "field 'hotTxt'");
    target.hotTxt = (TextView) finder.castView(view, R.id.hot_txt, "field 'hotTxt'");
    view = (View) finder.findRequiredView(source, R.id.dataL, "field 'dataL'");
    target.dataL = (LinearLayout) finder.castView(view, R.id.dataL, "field 'dataL'");
    view = (View) finder.findRequiredView(source, R.id.headL, "field 'headL'");
    target.headL = (RelativeLayout) finder.castView(view, R.id.headL, "field 'headL'");
    // The activity calls methods on mapView right after binding in onCreate, so this id must
    // resolve to the map widget before the map is set up.
    view = (View) finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = (MapView) finder.castView(view, R.id.mapView, "field 'mapView'");
    view = (View) finder.findRequiredView(source, R.id.location_btn, "field 'locationBtn'");
    target.locationBtn = (ImageView) finder.castView(view, R.id.location_btn, "field 'locationBtn'");
    view = (View) finder.findRequiredView(source, R.id.signal_btn, "field 'signalBtn'");
    target.signalBtn = (ImageView) finder.castView(view, R.id.signal_btn, "field 'signalBtn'");
    view = (View) finder.findRequiredView(source, R.id.contentL, "field 'contentL'");
    target.contentL = (RelativeLayout) finder.castView(view, R.id.contentL, "field 'contentL'");
    view = (View) finder.findRequiredView(source, R.id.slide_btn_img, "field 'slideBtnImg'");
    target.slideBtnImg = (ImageView) finder.castView(view, R.id.slide_btn_img, "field 'slideBtnImg'");
    // SlideEndRelative is the app's own widget; the cast succeeds only if the layout declares that
    // class at this id, not a plain RelativeLayout.
    view = (View) finder.findRequiredView(source, R.id.slide_end_relative, "field 'slideEndRelative'");
    target.slideEndRelative = (SlideEndRelative) finder.castView(view, R.id.slide_end_relative, "field 'slideEndRelative'");
    view = (View) finder.findRequiredView(source, R.id.start_btn, "field 'startBtn'");
    target.startBtn = (ImageView) finder.castView(view, R.id.start_btn, "field 'startBtn'");
    view = (View) finder.findRequiredView(source, R.id.stop_btn, "field 'stopBtn'");
    target.stopBtn = (ImageView) finder.castView(view, R.id.stop_btn, "field 'stopBtn'");
    view = (View) finder.findRequiredView(source, R.id.slide_layout, "field 'slideLayout'");
    target.slideLayout = (RelativeLayout) finder.castView(view, R.id.slide_layout, "field 'slideLayout'");
    view = (View) finder.findRequiredView(source, R.id.runContentL, "field 'runContentL'");
    target.runContentL = (RelativeLayout) finder.castView(view, R.id.runContentL, "field 'runContentL'");
    view = (View) finder.findRequiredView(source, R.id.run, "field 'run'");
    target.run = (ImageView) finder.castView(view, R.id.run, "field 'run'");
    view = (View) finder.findRequiredView(source, R.id.computeTxt, "field 'computeTxt'");
    target.computeTxt = (TextView) finder.castView(view, R.id.computeTxt, "field 'computeTxt'");
    view = (View) finder.findRequiredView(source, R.id.pauseBtn, "field 'pauseBtn'");
    target.pauseBtn = (ImageView) finder.castView(view, R.id.pauseBtn, "field 'pauseBtn'");
    view = (View) finder.findRequiredView(source, R.id.runBtn, "field 'runBtn'");
    target.runBtn = (RelativeLayout) finder.castView(view, R.id.runBtn, "field 'runBtn'");
    view = (View) finder.findRequiredView(source, R.id.runTopL, "field 'runTopL'");
    target.runTopL = (RelativeLayout) finder.castView(view, R.id.runTopL, "field 'runTopL'");
    // The activity also assigns choseTag and slideEndRelative itself just before binding; the
    // values stored here replace those.
    view = (View) finder.findRequiredView(source, R.id.chose_tag, "field 'choseTag'");
    target.choseTag = (RelativeLayout) finder.castView(view, R.id.chose_tag, "field 'choseTag'");
    // The Over-suffixed fields from here on include the views the activity fills when it shows its
    // end-of-run summary.
    view = (View) finder.findRequiredView(source, R.id.speed_over, "field 'speedOver'");
    target.speedOver = (TextView) finder.castView(view, R.id.speed_over, "field 'speedOver'");
    view = (View) finder.findRequiredView(source, R.id.speedTxt_over, "field 'speedTxtOver'");
    target.speedTxtOver = (TextView) finder.castView(view, R.id.speedTxt_over, "field 'speedTxtOver'");
    view = (View) finder.findRequiredView(source, R.id.time_over, "field 'timeOver'");
    target.timeOver = (TextView) finder.castView(view, R.id.time_over, "field 'timeOver'");
    view = (View) finder.findRequiredView(source, R.id.timeTxt_over, "field 'timeTxtOver'");
    target.timeTxtOver = (TextView) finder.castView(view, R.id.timeTxt_over, "field 'timeTxtOver'");
    view = (View) finder.findRequiredView(source, R.id.hot_over, "field 'hotOver'");
    target.hotOver = (TextView) finder.castView(view, R.id.hot_over, "field 'hotOver'");
    view = (View) finder.findRequiredView(source, R.id.hotTxt_over, "field 'hotTxtOver'");
    target.hotTxtOver = (TextView) finder.castView(view, R.id.hotTxt_over, "field 'hotTxtOver'");
    view = (View) finder.findRequiredView(source, R.id.dataL_over, "field 'dataLOver'");
    target.dataLOver = (LinearLayout) finder.castView(view, R.id.dataL_over, "field 'dataLOver'");
    // lineOver is declared as a plain View, so the found view is stored without a cast and any
    // widget type at this id is accepted.
    view = (View) finder.findRequiredView(source, R.id.line_over, "field 'lineOver'");
    target.lineOver = view;
    view = (View) finder.findRequiredView(source, R.id.shareTxt, "field 'shareTxt'");
    target.shareTxt = (TextView) finder.castView(view, R.id.shareTxt, "field 'shareTxt'");
    // The four share icons bound next are the views whose clicks the activity maps to a sharing
    // platform.
    view = (View) finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
    target.weixin = (ImageView) finder.castView(view, R.id.weixin, "field 'weixin'");
    view = (View) finder.findRequiredView(source, R.id.friends_circle, "field 'friendsCircle'");
    target.friendsCircle = (ImageView) finder.castView(view, R.id.friends_circle, "field 'friendsCircle'");
    view = (View) finder.findRequiredView(source, R.id.weibo, "field 'weibo'");
    target.weibo = (ImageView) finder.castView(view, R.id.weibo, "field 'weibo'");
    view = (View) finder.findRequiredView(source, R.id.qq, "field 'qq'");
    target.qq = (ImageView) finder.castView(view, R.id.qq, "field 'qq'");
    view = (View) finder.findRequiredView(source, R.id.data_details_over, "field 'dataDetailsOver'");
    target.dataDetailsOver = (RelativeLayout) finder.castView(view, R.id.data_details_over, "field 'dataDetailsOver'");
  }

  @Override
  public void unbind(T target) {
    // Base fields are released first. The nulling below covers each field bind assigned, so a
    // target that outlives its layout keeps no references to those views.
    super.unbind(target);

    // After this point any use of these fields in the activity throws NullPointerException instead
    // of reaching a detached view.
    target.distance = null;
    target.distanceTxt = null;
    target.distanceL = null;
    target.speed = null;
    target.speedTxt = null;
    target.timeLong = null;
    target.timeTxt = null;
    target.hot = null;
    target.hotTxt = null;
    target.dataL = null;
    target.headL = null;
    target.mapView = null;
    target.locationBtn = null;
    target.signalBtn = null;
    target.contentL = null;
    target.slideBtnImg = null;
    target.slideEndRelative = null;
    target.startBtn = null;
    target.stopBtn = null;
    target.slideLayout = null;
    target.runContentL = null;
    target.run = null;
    target.computeTxt = null;
    target.pauseBtn = null;
    target.runBtn = null;
    target.runTopL = null;
    target.choseTag = null;
    target.speedOver = null;
    target.speedTxtOver = null;
    target.timeOver = null;
    target.timeTxtOver = null;
    target.hotOver = null;
    target.hotTxtOver = null;
    target.dataLOver = null;
    target.lineOver = null;
    target.shareTxt = null;
    target.weixin = null;
    target.friendsCircle = null;
    target.weibo = null;
    target.qq = null;
    target.dataDetailsOver = null;
  }
}
