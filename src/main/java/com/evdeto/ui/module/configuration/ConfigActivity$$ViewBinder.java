/*
 * Connects each view field of a settings screen to the view with the matching resource id in the
 * inflated layout, and clears those fields again on teardown. bind lets the base binder fill its
 * own fields first, then for each field looks up the required view through the finder and casts it
 * to the field's declared type. unbind mirrors this: the base clears its fields, then every field
 * that bind assigned is set back to null. The target's fields are written directly, so they must
 * stay visible to this class, and the layout must contain every id listed.
 */
package com.evdeto.ui.module.configuration;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

/**
 * T is bounded by the settings activity so the binder can reach its view fields, while the
 * superclass binder runs its own binding for the base type.
 */
public class ConfigActivity$$ViewBinder<T extends com.evdeto.ui.module.configuration.ConfigActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * ConfigActivity calls this through ButterKnife.bind(this) right after setContentView, with
     * itself as source, so every id below must already exist in that layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder fills the fields it owns before the ones declared on this screen.
        super.bind(finder, target, source);

        // One scratch reference is reused for every lookup; it only carries the found view from
        // findRequiredView to castView.
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is absent,
        // instead of leaving the field null; the quoted text is used only in that message.
        view = finder.findRequiredView(source, R.id.msg_sendTxt, "field \'msgSendTxt\'");
        // castView converts the found view to the field's declared type, here a TextView, and
        // reports the same field name if the view has another class.
        target.msgSendTxt = finder.castView(view, R.id.msg_sendTxt, "field \'msgSendTxt\'");
        view = finder.findRequiredView(source, R.id.switch_btn, "field \'switchBtn\'");
        // The field is a SwitchButton, so the view behind switch_btn must be that widget class for
        // the cast to succeed.
        target.switchBtn = finder.castView(view, R.id.switch_btn, "field \'switchBtn\'");
        view = finder.findRequiredView(source, R.id.msg_sendL, "field \'msgSendL\'");
        target.msgSendL = finder.castView(view, R.id.msg_sendL, "field \'msgSendL\'");
        view = finder.findRequiredView(source, R.id.deleteCacheTxt, "field \'deleteCacheTxt\'");
        target.deleteCacheTxt = finder.castView(view, R.id.deleteCacheTxt, "field \'deleteCacheTxt\'");
        view = finder.findRequiredView(source, R.id.flowTxt, "field \'flowTxt\'");
        target.flowTxt = finder.castView(view, R.id.flowTxt, "field \'flowTxt\'");
        view = finder.findRequiredView(source, R.id.cache_arrow, "field \'cacheArrow\'");
        target.cacheArrow = finder.castView(view, R.id.cache_arrow, "field \'cacheArrow\'");
        view = finder.findRequiredView(source, R.id.deleteCacheL, "field \'deleteCacheL\'");
        target.deleteCacheL = finder.castView(view, R.id.deleteCacheL, "field \'deleteCacheL\'");
        view = finder.findRequiredView(source, R.id.aboutLe, "field \'aboutLe\'");
        target.aboutLe = finder.castView(view, R.id.aboutLe, "field \'aboutLe\'");
        view = finder.findRequiredView(source, R.id.about_arrow, "field \'aboutArrow\'");
        target.aboutArrow = finder.castView(view, R.id.about_arrow, "field \'aboutArrow\'");
        view = finder.findRequiredView(source, R.id.aboutLeL, "field \'aboutLeL\'");
        target.aboutLeL = finder.castView(view, R.id.aboutLeL, "field \'aboutLeL\'");
        view = finder.findRequiredView(source, R.id.leLComent, "field \'leLComent\'");
        target.leLComent = finder.castView(view, R.id.leLComent, "field \'leLComent\'");
        view = finder.findRequiredView(source, R.id.leL_arrow, "field \'leLArrow\'");
        target.leLArrow = finder.castView(view, R.id.leL_arrow, "field \'leLArrow\'");
        view = finder.findRequiredView(source, R.id.leLCommentL, "field \'leLCommentL\'");
        target.leLCommentL = finder.castView(view, R.id.leLCommentL, "field \'leLCommentL\'");
        view = finder.findRequiredView(source, R.id.feedBackTxt, "field \'feedBackTxt\'");
        target.feedBackTxt = finder.castView(view, R.id.feedBackTxt, "field \'feedBackTxt\'");
        view = finder.findRequiredView(source, R.id.feedBack_arrow, "field \'feedBackArrow\'");
        target.feedBackArrow = finder.castView(view, R.id.feedBack_arrow, "field \'feedBackArrow\'");
        view = finder.findRequiredView(source, R.id.feedBackL, "field \'feedBackL\'");
        target.feedBackL = finder.castView(view, R.id.feedBackL, "field \'feedBackL\'");
        view = finder.findRequiredView(source, R.id.helpTxt, "field \'helpTxt\'");
        target.helpTxt = finder.castView(view, R.id.helpTxt, "field \'helpTxt\'");
        view = finder.findRequiredView(source, R.id.help_arrow, "field \'helpArrow\'");
        target.helpArrow = finder.castView(view, R.id.help_arrow, "field \'helpArrow\'");
        view = finder.findRequiredView(source, R.id.helpL, "field \'helpL\'");
        target.helpL = finder.castView(view, R.id.helpL, "field \'helpL\'");
        view = finder.findRequiredView(source, R.id.loginout, "field \'loginout\'");
        // loginout is the only Button among these fields; the others are TextView, ImageView,
        // RelativeLayout or the SwitchButton above.
        target.loginout = finder.castView(view, R.id.loginout, "field \'loginout\'");
        view = finder.findRequiredView(source, R.id.account_managerTxt, "field \'accountManagerTxt\'");
        target.accountManagerTxt = finder.castView(view, R.id.account_managerTxt, "field \'accountManagerTxt\'");
        view = finder.findRequiredView(source, R.id.account_arrow, "field \'accountArrow\'");
        target.accountArrow = finder.castView(view, R.id.account_arrow, "field \'accountArrow\'");
        view = finder.findRequiredView(source, R.id.account_manager, "field \'accountManager\'");
        target.accountManager = finder.castView(view, R.id.account_manager, "field \'accountManager\'");
        view = finder.findRequiredView(source, R.id.third_Txt, "field \'thirdTxt\'");
        target.thirdTxt = finder.castView(view, R.id.third_Txt, "field \'thirdTxt\'");
        view = finder.findRequiredView(source, R.id.third_arrow, "field \'thirdArrow\'");
        target.thirdArrow = finder.castView(view, R.id.third_arrow, "field \'thirdArrow\'");
        view = finder.findRequiredView(source, R.id.third_manager, "field \'thirdManager\'");
        target.thirdManager = finder.castView(view, R.id.third_manager, "field \'thirdManager\'");
    }

    /**
     * Drops the view references so the target no longer holds them after teardown; code that reads
     * these fields afterwards sees null.
     */
    @Override
    public void unbind(T target) {
        // Base-type fields are cleared first, in the same order bind used.
        super.unbind(target);

        // Each field set in bind is reset here, one for one; a field added to bind must also be
        // added here, or it keeps its view.
        target.msgSendTxt = null;
        target.switchBtn = null;
        target.msgSendL = null;
        target.deleteCacheTxt = null;
        target.flowTxt = null;
        target.cacheArrow = null;
        target.deleteCacheL = null;
        target.aboutLe = null;
        target.aboutArrow = null;
        target.aboutLeL = null;
        target.leLComent = null;
        target.leLArrow = null;
        target.leLCommentL = null;
        target.feedBackTxt = null;
        target.feedBackArrow = null;
        target.feedBackL = null;
        target.helpTxt = null;
        target.helpArrow = null;
        target.helpL = null;
        target.loginout = null;
        target.accountManagerTxt = null;
        target.accountArrow = null;
        target.accountManager = null;
        target.thirdTxt = null;
        target.thirdArrow = null;
        target.thirdManager = null;
    }
}
