/*
 * Binds the MyCenterFragment layout to the fragment's view fields and clears them again.
 * ButterKnife calls bind with a Finder and a source to search; each id is looked up, checked as
 * present, cast to the field's type and stored on the target. unbind later sets the same 26 fields
 * to null, so the fields hold views only between the two calls. The string passed with each lookup
 * names the field and is used in the error message when a lookup or cast fails.
 */
package com.evdeto.ui.module.personal;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic in T so that the same binder also serves subclasses of MyCenterFragment, which inherit
 * these fields.
 */
public class MyCenterFragment$$ViewBinder<T extends MyCenterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; only the typed field keeps each result.
        View view;
        // findRequiredView throws when the id is not in the source, so removing any of these ids
        // from the layout breaks binding at runtime rather than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.find_friends, "field 'findFriends'");
        // castView checks the view's class against ImageButton and fails with the field
        // description on a mismatch, so the layout widget type must match the field type.
        target.findFriends = (ImageButton) finder.castView(view, R.id.find_friends, "field 'findFriends'");
        view = (View) finder.findRequiredView(source, R.id.headTitle, "field 'headTitle'");
        target.headTitle = (TextView) finder.castView(view, R.id.headTitle, "field 'headTitle'");
        view = (View) finder.findRequiredView(source, R.id.config, "field 'config'");
        target.config = (ImageButton) finder.castView(view, R.id.config, "field 'config'");
        view = (View) finder.findRequiredView(source, R.id.headBar, "field 'headBar'");
        target.headBar = (RelativeLayout) finder.castView(view, R.id.headBar, "field 'headBar'");
        // The avatar field is a Fresco SimpleDraweeView, so the layout must declare that widget
        // class for this cast to succeed.
        view = (View) finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
        target.userImg = (SimpleDraweeView) finder.castView(view, R.id.user_img, "field 'userImg'");
        view = (View) finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
        target.nickName = (TextView) finder.castView(view, R.id.nick_name, "field 'nickName'");
        view = (View) finder.findRequiredView(source, R.id.desc, "field 'desc'");
        target.desc = (TextView) finder.castView(view, R.id.desc, "field 'desc'");
        view = (View) finder.findRequiredView(source, R.id.focus, "field 'focus'");
        target.focus = (TextView) finder.castView(view, R.id.focus, "field 'focus'");
        view = (View) finder.findRequiredView(source, R.id.focus_num, "field 'focusNum'");
        target.focusNum = (TextView) finder.castView(view, R.id.focus_num, "field 'focusNum'");
        view = (View) finder.findRequiredView(source, R.id.fans, "field 'fans'");
        target.fans = (TextView) finder.castView(view, R.id.fans, "field 'fans'");
        view = (View) finder.findRequiredView(source, R.id.fans_num, "field 'fansNum'");
        target.fansNum = (TextView) finder.castView(view, R.id.fans_num, "field 'fansNum'");
        view = (View) finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
        target.btnEdit = (TextView) finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
        view = (View) finder.findRequiredView(source, R.id.personL, "field 'personL'");
        target.personL = (RelativeLayout) finder.castView(view, R.id.personL, "field 'personL'");
        view = (View) finder.findRequiredView(source, R.id.person_details, "field 'personDetails'");
        target.personDetails = (RelativeLayout) finder.castView(view, R.id.person_details, "field 'personDetails'");
        view = (View) finder.findRequiredView(source, R.id.line2, "field 'line2'");
        // line2 is typed as a plain View, so the found view is stored without a castView check;
        // line3 below is handled the same way.
        target.line2 = view;
        view = (View) finder.findRequiredView(source, R.id.clock_icon, "field 'clockIcon'");
        target.clockIcon = (ImageView) finder.castView(view, R.id.clock_icon, "field 'clockIcon'");
        view = (View) finder.findRequiredView(source, R.id.run_team, "field 'runTeam'");
        target.runTeam = (TextView) finder.castView(view, R.id.run_team, "field 'runTeam'");
        view = (View) finder.findRequiredView(source, R.id.arrow_right, "field 'arrowRight'");
        target.arrowRight = (ImageView) finder.castView(view, R.id.arrow_right, "field 'arrowRight'");
        view = (View) finder.findRequiredView(source, R.id.see_more, "field 'seeMore'");
        target.seeMore = (TextView) finder.castView(view, R.id.see_more, "field 'seeMore'");
        view = (View) finder.findRequiredView(source, R.id.tab_L, "field 'tabL'");
        target.tabL = (RelativeLayout) finder.castView(view, R.id.tab_L, "field 'tabL'");
        view = (View) finder.findRequiredView(source, R.id.line3, "field 'line3'");
        target.line3 = view;
        view = (View) finder.findRequiredView(source, R.id.pack_icon, "field 'packIcon'");
        target.packIcon = (ImageView) finder.castView(view, R.id.pack_icon, "field 'packIcon'");
        view = (View) finder.findRequiredView(source, R.id.pack_txt, "field 'packTxt'");
        target.packTxt = (TextView) finder.castView(view, R.id.pack_txt, "field 'packTxt'");
        view = (View) finder.findRequiredView(source, R.id.yuan, "field 'yuan'");
        target.yuan = (TextView) finder.castView(view, R.id.yuan, "field 'yuan'");
        view = (View) finder.findRequiredView(source, R.id.money_num, "field 'moneyNum'");
        target.moneyNum = (TextView) finder.castView(view, R.id.money_num, "field 'moneyNum'");
        view = (View) finder.findRequiredView(source, R.id.money_pack, "field 'moneyPack'");
        // Adding a bound field needs a lookup here and a matching null assignment in unbind, or
        // the fragment keeps a view after unbinding.
        target.moneyPack = (RelativeLayout) finder.castView(view, R.id.money_pack, "field 'moneyPack'");
    }

    /**
     * Clears every field set in bind, in the same order, so the fragment does not keep references
     * to views after ButterKnife.unbind is called from its onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.findFriends = null;
        target.headTitle = null;
        target.config = null;
        target.headBar = null;
        target.userImg = null;
        target.nickName = null;
        target.desc = null;
        target.focus = null;
        target.focusNum = null;
        target.fans = null;
        target.fansNum = null;
        target.btnEdit = null;
        target.personL = null;
        target.personDetails = null;
        target.line2 = null;
        target.clockIcon = null;
        target.runTeam = null;
        target.arrowRight = null;
        target.seeMore = null;
        target.tabL = null;
        target.line3 = null;
        target.packIcon = null;
        target.packTxt = null;
        target.yuan = null;
        target.moneyNum = null;
        target.moneyPack = null;
    }
}
