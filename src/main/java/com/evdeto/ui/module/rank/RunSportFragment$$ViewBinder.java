/*
 * Connects a RunSportFragment to its layout. bind finds each of the eight views by id in source
 * and stores it in the matching field; the two tag lines are stored as plain View and the rest are
 * cast to their widget types. unbind sets the same eight fields back to null.
 */
package com.evdeto.ui.module.rank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;

public class RunSportFragment$$ViewBinder<T extends RunSportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message that includes the field name given
    // here.
    view = finder.findRequiredView(source, R.id.tag_line1, "field 'tagLine1'");
    // tagLine1 is declared as View, so no cast is needed.
    target.tagLine1 = view;
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = (TextView) finder.castView(view, R.id.day, "field 'day'");
    view = finder.findRequiredView(source, R.id.week, "field 'week'");
    target.week = (TextView) finder.castView(view, R.id.week, "field 'week'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = (TextView) finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.date_tag, "field 'dateTag'");
    target.dateTag = (LinearLayout) finder.castView(view, R.id.date_tag, "field 'dateTag'");
    view = finder.findRequiredView(source, R.id.tag_line2, "field 'tagLine2'");
    target.tagLine2 = view;
    view = finder.findRequiredView(source, R.id.chose_bar, "field 'choseBar'");
    target.choseBar = (RelativeLayout) finder.castView(view, R.id.chose_bar, "field 'choseBar'");
    view = finder.findRequiredView(source, R.id.run_container, "field 'runContainer'");
    target.runContainer = (FrameLayout) finder.castView(view, R.id.run_container, "field 'runContainer'");
  }

  /**
   * This must clear exactly the fields that bind sets, so the fragment holds no views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.tagLine1 = null;
    target.day = null;
    target.week = null;
    target.month = null;
    target.dateTag = null;
    target.tagLine2 = null;
    target.choseBar = null;
    target.runContainer = null;
  }
}
