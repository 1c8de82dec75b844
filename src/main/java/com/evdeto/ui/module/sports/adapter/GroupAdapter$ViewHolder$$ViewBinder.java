/*
 * Binds the eight views of a GroupAdapter.ViewHolder by resource id and releases them again.
 * bind() looks up each required view in the source, casts it to the field's type and stores it in
 * the target. unbind() clears the same eight fields.
 */
package com.evdeto.ui.module.sports.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T can be GroupAdapter.ViewHolder or any subclass of it.
 */
public class GroupAdapter$ViewHolder$$ViewBinder<T extends GroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails when an id is missing from the source layout, and castView fails when
   * the view has a different type. The quoted field name is passed so the error message names the
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for each lookup before it is cast into its field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.challenge_bg, "field 'challengeBg'");
    target.challengeBg = (SimpleDraweeView) finder.castView(view, R.id.challenge_bg, "field 'challengeBg'");
    view = (View) finder.findRequiredView(source, R.id.join_num, "field 'joinNum'");
    target.joinNum = (TextView) finder.castView(view, R.id.join_num, "field 'joinNum'");
    view = (View) finder.findRequiredView(source, R.id.group_title, "field 'groupTitle'");
    target.groupTitle = (TextView) finder.castView(view, R.id.group_title, "field 'groupTitle'");
    view = (View) finder.findRequiredView(source, R.id.clock_time, "field 'clockTime'");
    target.clockTime = (TextView) finder.castView(view, R.id.clock_time, "field 'clockTime'");
    view = (View) finder.findRequiredView(source, R.id.days, "field 'days'");
    target.days = (TextView) finder.castView(view, R.id.days, "field 'days'");
    view = (View) finder.findRequiredView(source, R.id.miles, "field 'miles'");
    target.miles = (TextView) finder.castView(view, R.id.miles, "field 'miles'");
    view = (View) finder.findRequiredView(source, R.id.yuan, "field 'yuan'");
    target.yuan = (TextView) finder.castView(view, R.id.yuan, "field 'yuan'");
    view = (View) finder.findRequiredView(source, R.id.sport_group, "field 'sportGroup'");
    target.sportGroup = (RelativeLayout) finder.castView(view, R.id.sport_group, "field 'sportGroup'");
  }

  /**
   * Clears every bound reference so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.challengeBg = null;
    target.joinNum = null;
    target.groupTitle = null;
    target.clockTime = null;
    target.days = null;
    target.miles = null;
    target.yuan = null;
    target.sportGroup = null;
  }
}
