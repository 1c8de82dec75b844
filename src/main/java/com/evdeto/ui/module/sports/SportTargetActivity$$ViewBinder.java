/*
 * Connects the sixteen view fields of a SportTargetActivity to the views in its layout that carry
 * the matching resource ids, and clears them again. bind first lets the BaseActivity binder fill
 * the inherited fields, then for each field looks the view up in source and casts it to the
 * field's declared type. unbind runs the parent's unbind and then nulls every field it set. The
 * two methods have to stay in step, so a field added to one belongs in the other.
 */
package com.evdeto.ui.module.sports;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class SportTargetActivity$$ViewBinder<T extends SportTargetActivity>
    extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView treats each view as mandatory and fails when the id is absent. castView fails
   * when the view has a different type than the field, so the layout must match the field types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first so the BaseActivity fields are in place before any of this class's
    // own.
    super.bind(finder, target, source);

    View view;
    // The quoted text only names the field in the failure message; it does not drive the lookup.
    view = finder.findRequiredView(source, R.id.goal_tips, "field 'goalTips'");
    target.goalTips = finder.castView(view, R.id.goal_tips, "field 'goalTips'");
    view = finder.findRequiredView(source, R.id.miles_goal, "field 'milesGoal'");
    target.milesGoal = finder.castView(view, R.id.miles_goal, "field 'milesGoal'");
    view = finder.findRequiredView(source, R.id.miles_km, "field 'milesKm'");
    target.milesKm = finder.castView(view, R.id.miles_km, "field 'milesKm'");
    view = finder.findRequiredView(source, R.id.hot_goal, "field 'hotGoal'");
    target.hotGoal = finder.castView(view, R.id.hot_goal, "field 'hotGoal'");
    view = finder.findRequiredView(source, R.id.hot_km, "field 'hotKm'");
    target.hotKm = finder.castView(view, R.id.hot_km, "field 'hotKm'");
    view = finder.findRequiredView(source, R.id.dataL, "field 'dataL'");
    target.dataL = finder.castView(view, R.id.dataL, "field 'dataL'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirmBtn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.run, "field 'run'");
    target.run = finder.castView(view, R.id.run, "field 'run'");
    view = finder.findRequiredView(source, R.id.computeTxt, "field 'computeTxt'");
    target.computeTxt = finder.castView(view, R.id.computeTxt, "field 'computeTxt'");
    view = finder.findRequiredView(source, R.id.pauseBtn, "field 'pauseBtn'");
    target.pauseBtn = finder.castView(view, R.id.pauseBtn, "field 'pauseBtn'");
    view = finder.findRequiredView(source, R.id.run_goal, "field 'runGoal'");
    target.runGoal = finder.castView(view, R.id.run_goal, "field 'runGoal'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.back_title, "field 'backTitle'");
    target.backTitle = finder.castView(view, R.id.back_title, "field 'backTitle'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.head_layout, "field 'headLayout'");
    target.headLayout = finder.castView(view, R.id.head_layout, "field 'headLayout'");
  }

  /**
   * Nulling the fields drops this binder's references to the views; the parent clears its own
   * fields first.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.goalTips = null;
    target.milesGoal = null;
    target.milesKm = null;
    target.hotGoal = null;
    target.hotKm = null;
    target.dataL = null;
    target.seekBar = null;
    target.confirmBtn = null;
    target.run = null;
    target.computeTxt = null;
    target.pauseBtn = null;
    target.runGoal = null;
    target.back = null;
    target.backTitle = null;
    target.headTitle = null;
    target.headLayout = null;
  }
}
