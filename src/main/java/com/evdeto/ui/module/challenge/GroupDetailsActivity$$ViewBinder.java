/*
 * Connects the fourteen views of GroupDetailsActivity's layout to its fields and releases them
 * again. bind first lets the BaseActivity binder attach its own views. It then looks up each id in
 * source, where the view must exist, and casts the view to the field's declared type. unbind
 * clears the base fields and then sets each field back to null, so the activity holds no views
 * after its layout is gone.
 */
package com.evdeto.ui.module.challenge;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class GroupDetailsActivity$$ViewBinder<T extends GroupDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup is followed by its cast before the next id is read, so the local view variable is
   * reused for every field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the field, so an error for a missing id says which binding
    // failed. castView fails when the found view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.question, "field 'question'");
    target.question = finder.castView(view, R.id.question, "field 'question'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.enter_group_icon, "field 'enterGroupIcon'");
    target.enterGroupIcon = finder.castView(view, R.id.enter_group_icon, "field 'enterGroupIcon'");
    view = finder.findRequiredView(source, R.id.enter_group_txt, "field 'enterGroupTxt'");
    target.enterGroupTxt = finder.castView(view, R.id.enter_group_txt, "field 'enterGroupTxt'");
    // Ids and field names differ in spelling here and below, for example enter_groupL and
    // enterGroupL. Renaming a layout id means changing both the id and its message.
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
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
    target.failLayout = finder.castView(view, R.id.fail_layout, "field 'failLayout'");
  }

  /**
   * Every field set in bind is cleared here. A view field added to the activity needs a matching
   * line in both methods.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.back = null;
    target.title = null;
    target.question = null;
    target.container = null;
    target.enterGroupIcon = null;
    target.enterGroupTxt = null;
    target.enterGroupL = null;
    target.hotRun = null;
    target.packDetails = null;
    target.startChoseL = null;
    target.bottomChose = null;
    target.contentLayout = null;
    target.loadingLayout = null;
    target.failLayout = null;
  }
}
