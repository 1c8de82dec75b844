/*
 * Connects the activity's annotated view fields to the views in its layout, and detaches them
 * again. bind first lets the BaseActivity binder fill its own fields. It then looks up each of the
 * twelve ids with findRequiredView and casts the result to the field's declared type. unbind
 * mirrors this: after the superclass clears its fields, it clears the same twelve.
 */
package com.evdeto.ui.module.challenge;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class UnStartGroupDetailsActivity$$ViewBinder<T extends UnStartGroupDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * This runs from ButterKnife.bind(this) in the activity's onCreate, after setContentView, so the
   * ids resolve against the content layout. The quoted third argument of each call is only the
   * field description used in the error raised when the view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.unStartRefreshListView, "field 'unStartRefreshListView'");
    target.unStartRefreshListView = finder.castView(view, R.id.unStartRefreshListView, "field 'unStartRefreshListView'");
    view = finder.findRequiredView(source, R.id.enter_group_icon, "field 'enterGroupIcon'");
    target.enterGroupIcon = finder.castView(view, R.id.enter_group_icon, "field 'enterGroupIcon'");
    view = finder.findRequiredView(source, R.id.enter_group_txt, "field 'enterGroupTxt'");
    target.enterGroupTxt = finder.castView(view, R.id.enter_group_txt, "field 'enterGroupTxt'");
    view = finder.findRequiredView(source, R.id.enter_groupL, "field 'enterGroupL'");
    target.enterGroupL = finder.castView(view, R.id.enter_groupL, "field 'enterGroupL'");
    view = finder.findRequiredView(source, R.id.hotRun, "field 'hotRun'");
    target.hotRun = finder.castView(view, R.id.hotRun, "field 'hotRun'");
    view = finder.findRequiredView(source, R.id.pack_details, "field 'packDetails'");
    target.packDetails = finder.castView(view, R.id.pack_details, "field 'packDetails'");
    view = finder.findRequiredView(source, R.id.start_choseL, "field 'startChoseL'");
    target.startChoseL = finder.castView(view, R.id.start_choseL, "field 'startChoseL'");
    view = finder.findRequiredView(source, R.id.bottom_chose, "field 'bottomChose'");
    target.bottomChose = finder.castView(view, R.id.bottom_chose, "field 'bottomChose'");
    view = finder.findRequiredView(source, R.id.question, "field 'question'");
    target.question = finder.castView(view, R.id.question, "field 'question'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
  }

  /**
   * Setting each field to null drops the activity's references to its views; any later read of
   * these fields sees null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.unStartRefreshListView = null;
    target.enterGroupIcon = null;
    target.enterGroupTxt = null;
    target.enterGroupL = null;
    target.hotRun = null;
    target.packDetails = null;
    target.startChoseL = null;
    target.bottomChose = null;
    target.question = null;
    target.back = null;
    target.title = null;
    target.headTitle = null;
  }
}
