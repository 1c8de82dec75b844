/*
 * Connects the six views of a GroupSportFragment to its layout. bind looks up each required id in
 * the source, stores the two plain View fields directly, and casts the other four to their
 * declared types. unbind sets all six back to null, so the fragment holds no view references once
 * its view is gone.
 */
package com.evdeto.ui.module.rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;

public class GroupSportFragment$$ViewBinder<T extends GroupSportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tag_line1, "field 'tagLine1'");
    // tagLine1 is declared as a plain View, so no castView step is needed; tagLine2 below works
    // the same way.
    target.tagLine1 = view;
    view = (View) finder.findRequiredView(source, R.id.red_pack_rank, "field 'redPackRank'");
    // The quoted field name appears in the error raised when the id is missing or the view cannot
    // be cast.
    target.redPackRank = (TextView) finder.castView(view, R.id.red_pack_rank, "field 'redPackRank'");
    view = (View) finder.findRequiredView(source, R.id.miles_rank, "field 'milesRank'");
    target.milesRank = (TextView) finder.castView(view, R.id.miles_rank, "field 'milesRank'");
    view = (View) finder.findRequiredView(source, R.id.group_tag, "field 'groupTag'");
    target.groupTag = (LinearLayout) finder.castView(view, R.id.group_tag, "field 'groupTag'");
    view = (View) finder.findRequiredView(source, R.id.tag_line2, "field 'tagLine2'");
    target.tagLine2 = view;
    view = (View) finder.findRequiredView(source, R.id.chose_bar, "field 'choseBar'");
    target.choseBar = (RelativeLayout) finder.castView(view, R.id.chose_bar, "field 'choseBar'");
  }

  /**
   * Runs from GroupSportFragment.onDestroyView. The six fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tagLine1 = null;
    target.redPackRank = null;
    target.milesRank = null;
    target.groupTag = null;
    target.tagLine2 = null;
    target.choseBar = null;
  }
}
