/*
 * Wires the twelve views of the start-group details screen into the activity's fields and clears
 * them again. bind first lets the BaseActivity binder fill its own fields, then looks up each id
 * through the ButterKnife finder, casts it to the field's declared type and assigns it. unbind
 * mirrors this, letting the base class clear its fields before nulling the same twelve. bind must
 * run before any of these fields is read, and unbind undoes it for the same target.
 */
package com.evdeto.ui.module.challenge;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;

public class StartGroupDetailsActivity$$ViewBinder<T extends com.evdeto.ui.module.challenge.StartGroupDetailsActivity> extends com.evdeto.ui.components.BaseActivity$$ViewBinder<T> {

  /**
   * findRequiredView fails when the id is absent from the source, quoting the given field
   * description, so the layout must contain every one of these ids. castView converts the found
   * View to the type of the field it is assigned to.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first so inherited fields are set before this subclass's views are bound.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.startRefreshListView, "field 'startRefreshListView'");
    target.startRefreshListView = finder.castView(view, R.id.startRefreshListView, "field 'startRefreshListView'");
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
   * Dropping the references lets the views be released once the activity no longer needs them;
   * reading any of these fields after this returns null.
   */
  public void unbind(T target) {
    super.unbind(target);

    target.startRefreshListView = null;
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
