/*
 * Connects the views in RedPackDetailsActivity's layout to its fields, and later clears them. bind
 * runs the base binder first, then looks up each required view by id in the source and casts it to
 * the field's type. unbind lets the base clear its fields, then sets the same ten fields to null.
 */
package com.evdeto.ui.module.challenge;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class RedPackDetailsActivity$$ViewBinder<T extends RedPackDetailsActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the base activity's fields are set before this class's
        // own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is missing from the source rather than leaving the
        // field null, and the quoted field name goes into that failure's message.
        view = finder.findRequiredView(source, R.id.group_bg, "field 'groupBg'");
        // castView casts to the field's declared type, so a layout view of another type makes
        // binding fail here rather than at the field's first use.
        target.groupBg = finder.castView(view, R.id.group_bg, "field 'groupBg'");
        view = finder.findRequiredView(source, R.id.tips_txt, "field 'tipsTxt'");
        target.tipsTxt = finder.castView(view, R.id.tips_txt, "field 'tipsTxt'");
        view = finder.findRequiredView(source, R.id.group_img, "field 'groupImg'");
        target.groupImg = finder.castView(view, R.id.group_img, "field 'groupImg'");
        view = finder.findRequiredView(source, R.id.who_pack, "field 'whoPack'");
        target.whoPack = finder.castView(view, R.id.who_pack, "field 'whoPack'");
        view = finder.findRequiredView(source, R.id.groupName, "field 'groupName'");
        target.groupName = finder.castView(view, R.id.groupName, "field 'groupName'");
        view = finder.findRequiredView(source, R.id.yuan_num, "field 'yuanNum'");
        target.yuanNum = finder.castView(view, R.id.yuan_num, "field 'yuanNum'");
        view = finder.findRequiredView(source, R.id.yuanTxt, "field 'yuanTxt'");
        target.yuanTxt = finder.castView(view, R.id.yuanTxt, "field 'yuanTxt'");
        view = finder.findRequiredView(source, R.id.yuanL, "field 'yuanL'");
        target.yuanL = finder.castView(view, R.id.yuanL, "field 'yuanL'");
        view = finder.findRequiredView(source, R.id.group_msg, "field 'groupMsg'");
        target.groupMsg = finder.castView(view, R.id.group_msg, "field 'groupMsg'");
        view = finder.findRequiredView(source, R.id.target_btn, "field 'targetBtn'");
        target.targetBtn = finder.castView(view, R.id.target_btn, "field 'targetBtn'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling each field drops the activity's references to its views; code that reads these
        // fields after unbind gets null.
        target.groupBg = null;
        target.tipsTxt = null;
        target.groupImg = null;
        target.whoPack = null;
        target.groupName = null;
        target.yuanNum = null;
        target.yuanTxt = null;
        target.yuanL = null;
        target.groupMsg = null;
        target.targetBtn = null;
    }
}
