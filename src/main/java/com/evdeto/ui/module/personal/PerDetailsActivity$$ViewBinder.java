/*
 * Connects a PerDetailsActivity to the views of its inflated layout, storing one view per field.
 * bind lets the base binder fill the inherited fields first. It then looks up each id under the
 * source, casts the view to the field's declared type and assigns it. unbind reverses this: the
 * base clears its fields, then every field set here is nulled. bind can only succeed once the
 * layout exists, since every lookup is required, and unbind is the step that drops the view
 * references.
 */
package com.evdeto.ui.module.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;

/**
 * The type bound to PerDetailsActivity lets the binder write that class's package-level view
 * fields directly. Extending the base activity's binder keeps the inherited fields bound through
 * the super calls.
 */
public class PerDetailsActivity$$ViewBinder<T extends com.evdeto.ui.module.personal.PerDetailsActivity> extends com.evdeto.ui.components.BaseActivity$$ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from the layout, findRequiredView throws, and
   * the quoted field description in the third argument is what the error names. A renamed or
   * removed layout id therefore makes binding fail here rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the fields declared on the base activity before the ones declared on
    // PerDetailsActivity.
    super.bind(finder, target, source);

    // One local is reused for all lookups; each pair of statements finds a view and then stores
    // it.
    View view;
    view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon'");
    // castView converts the found View to the type of the field it is assigned to, ImageView in
    // this case. A layout element of another type makes it fail with the same field description.
    target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sexTxt'");
    target.sexTxt = finder.castView(view, R.id.sex, "field 'sexTxt'");
    view = finder.findRequiredView(source, R.id.name_sexL, "field 'nameSexL'");
    target.nameSexL = finder.castView(view, R.id.name_sexL, "field 'nameSexL'");
    view = finder.findRequiredView(source, R.id.focus_num, "field 'focusNum'");
    target.focusNum = finder.castView(view, R.id.focus_num, "field 'focusNum'");
    view = finder.findRequiredView(source, R.id.focus_Txt, "field 'focusTxt'");
    target.focusTxt = finder.castView(view, R.id.focus_Txt, "field 'focusTxt'");
    view = finder.findRequiredView(source, R.id.focusL, "field 'focusL'");
    target.focusL = finder.castView(view, R.id.focusL, "field 'focusL'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 is declared as a plain View, so the found view is stored without a cast; line3, line4
    // and line5 follow the same pattern.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.fans_num, "field 'fansNum'");
    target.fansNum = finder.castView(view, R.id.fans_num, "field 'fansNum'");
    view = finder.findRequiredView(source, R.id.fansTxt, "field 'fansTxt'");
    target.fansTxt = finder.castView(view, R.id.fansTxt, "field 'fansTxt'");
    view = finder.findRequiredView(source, R.id.fansL, "field 'fansL'");
    target.fansL = finder.castView(view, R.id.fansL, "field 'fansL'");
    view = finder.findRequiredView(source, R.id.focus_fansL, "field 'focusFansL'");
    target.focusFansL = finder.castView(view, R.id.focus_fansL, "field 'focusFansL'");
    view = finder.findRequiredView(source, R.id.show_detailsL, "field 'showDetailsL'");
    target.showDetailsL = finder.castView(view, R.id.show_detailsL, "field 'showDetailsL'");
    view = finder.findRequiredView(source, R.id.red_packtxt, "field 'redPacktxt'");
    target.redPacktxt = finder.castView(view, R.id.red_packtxt, "field 'redPacktxt'");
    view = finder.findRequiredView(source, R.id.pack, "field 'pack'");
    target.pack = finder.castView(view, R.id.pack, "field 'pack'");
    view = finder.findRequiredView(source, R.id.red_packL, "field 'redPackL'");
    target.redPackL = finder.castView(view, R.id.red_packL, "field 'redPackL'");
    view = finder.findRequiredView(source, R.id.distance_txt, "field 'distanceTxt'");
    target.distanceTxt = finder.castView(view, R.id.distance_txt, "field 'distanceTxt'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.distanceL, "field 'distanceL'");
    target.distanceL = finder.castView(view, R.id.distanceL, "field 'distanceL'");
    view = finder.findRequiredView(source, R.id.run_bestTxt, "field 'runBestTxt'");
    target.runBestTxt = finder.castView(view, R.id.run_bestTxt, "field 'runBestTxt'");
    view = finder.findRequiredView(source, R.id.run_best, "field 'runBest'");
    target.runBest = finder.castView(view, R.id.run_best, "field 'runBest'");
    view = finder.findRequiredView(source, R.id.run_countTxt, "field 'runCountTxt'");
    target.runCountTxt = finder.castView(view, R.id.run_countTxt, "field 'runCountTxt'");
    view = finder.findRequiredView(source, R.id.run_countL, "field 'runCountL'");
    target.runCountL = finder.castView(view, R.id.run_countL, "field 'runCountL'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = view;
    view = finder.findRequiredView(source, R.id.user_id, "field 'userId'");
    target.userId = finder.castView(view, R.id.user_id, "field 'userId'");
    view = finder.findRequiredView(source, R.id.user_code, "field 'userCode'");
    target.userCode = finder.castView(view, R.id.user_code, "field 'userCode'");
    view = finder.findRequiredView(source, R.id.userL, "field 'userL'");
    target.userL = finder.castView(view, R.id.userL, "field 'userL'");
    view = finder.findRequiredView(source, R.id.line5, "field 'line5'");
    target.line5 = view;
    view = finder.findRequiredView(source, R.id.city_id, "field 'cityId'");
    target.cityId = finder.castView(view, R.id.city_id, "field 'cityId'");
    view = finder.findRequiredView(source, R.id.city_code, "field 'cityCode'");
    target.cityCode = finder.castView(view, R.id.city_code, "field 'cityCode'");
    view = finder.findRequiredView(source, R.id.cityL, "field 'cityL'");
    target.cityL = finder.castView(view, R.id.cityL, "field 'cityL'");
    view = finder.findRequiredView(source, R.id.contentL, "field 'contentL'");
    target.contentL = finder.castView(view, R.id.contentL, "field 'contentL'");
    view = finder.findRequiredView(source, R.id.focus_other, "field 'focusOther'");
    target.focusOther = finder.castView(view, R.id.focus_other, "field 'focusOther'");
    view = finder.findRequiredView(source, R.id.chat, "field 'chat'");
    target.chat = finder.castView(view, R.id.chat, "field 'chat'");
    view = finder.findRequiredView(source, R.id.focus_chat, "field 'focusChat'");
    target.focusChat = finder.castView(view, R.id.focus_chat, "field 'focusChat'");
    view = finder.findRequiredView(source, R.id.focus_add, "field 'focusAdd'");
    target.focusAdd = finder.castView(view, R.id.focus_add, "field 'focusAdd'");
    view = finder.findRequiredView(source, R.id.chat_other, "field 'chatOther'");
    target.chatOther = finder.castView(view, R.id.chat_other, "field 'chatOther'");
    view = finder.findRequiredView(source, R.id.focus_other_txt, "field 'focusOtherTxt'");
    // Last binding. Each @Bind field in the activity needs a matching lookup pair here and a
    // matching reset in unbind.
    target.focusOtherTxt = finder.castView(view, R.id.focus_other_txt, "field 'focusOtherTxt'");
  }

  /**
   * Clears the base class's fields, then nulls every field set in bind, in the same order, so the
   * activity holds no reference to these views afterwards. bind and unbind must cover the same
   * list of fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.headIcon = null;
    target.desc = null;
    target.sexTxt = null;
    target.nameSexL = null;
    target.focusNum = null;
    target.focusTxt = null;
    target.focusL = null;
    target.line1 = null;
    target.fansNum = null;
    target.fansTxt = null;
    target.fansL = null;
    target.focusFansL = null;
    target.showDetailsL = null;
    target.redPacktxt = null;
    target.pack = null;
    target.redPackL = null;
    target.distanceTxt = null;
    target.distance = null;
    target.distanceL = null;
    target.runBestTxt = null;
    target.runBest = null;
    target.runCountTxt = null;
    target.runCountL = null;
    target.tagLayout = null;
    target.line3 = null;
    target.line4 = null;
    target.userId = null;
    target.userCode = null;
    target.userL = null;
    target.line5 = null;
    target.cityId = null;
    target.cityCode = null;
    target.cityL = null;
    target.contentL = null;
    target.focusOther = null;
    target.chat = null;
    target.focusChat = null;
    target.focusAdd = null;
    target.chatOther = null;
    target.focusOtherTxt = null;
  }
}
