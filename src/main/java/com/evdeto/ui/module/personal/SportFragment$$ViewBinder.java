/*
 * Butter Knife view binder for SportFragment. bind looks up twenty-six views in the source by
 * resource id, casts each one and stores it in the fragment field of the same meaning. unbind sets
 * those same twenty-six fields back to null. bind must run before the fragment reads any of these
 * fields, and unbind only clears references, so a field read after unbind gives null. A resource
 * id and its field name can differ, for example right_arrow and rightArrow, so a layout rename
 * must be matched both here and in the string passed for error messages.
 */
package com.evdeto.ui.module.personal;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.widget.risenum_text.RiseNumberTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The generic bound lets a subclass of SportFragment be bound with this same binder, since only
 * fields declared on SportFragment are assigned.
 */
public class SportFragment$$ViewBinder<T extends SportFragment> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is only a step between finding a view and
    // casting it into its field.
    View view;
    // findRequiredView throws as soon as an id is absent, naming the field from the third
    // argument, so a layout without any one of these ids makes the whole bind fail partway through
    // and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.redRankTxt, "field 'redRankTxt'");
    // castView casts the found view to the declared field type; a layout element of another class
    // makes it throw here rather than at later use.
    target.redRankTxt = finder.castView(view, R.id.redRankTxt, "field 'redRankTxt'");
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'rightArrow'");
    target.rightArrow = finder.castView(view, R.id.right_arrow, "field 'rightArrow'");
    view = finder.findRequiredView(source, R.id.listViewL, "field 'listViewL'");
    target.listViewL = finder.castView(view, R.id.listViewL, "field 'listViewL'");
    view = finder.findRequiredView(source, R.id.computeL, "field 'computeL'");
    target.computeL = finder.castView(view, R.id.computeL, "field 'computeL'");
    view = finder.findRequiredView(source, R.id.gps_icon, "field 'gpsIcon'");
    target.gpsIcon = finder.castView(view, R.id.gps_icon, "field 'gpsIcon'");
    view = finder.findRequiredView(source, R.id.gps_txt, "field 'gpsTxt'");
    target.gpsTxt = finder.castView(view, R.id.gps_txt, "field 'gpsTxt'");
    view = finder.findRequiredView(source, R.id.runL, "field 'runL'");
    target.runL = finder.castView(view, R.id.runL, "field 'runL'");
    view = finder.findRequiredView(source, R.id.data_icon, "field 'dataIcon'");
    target.dataIcon = finder.castView(view, R.id.data_icon, "field 'dataIcon'");
    view = finder.findRequiredView(source, R.id.data_text, "field 'dataText'");
    target.dataText = finder.castView(view, R.id.data_text, "field 'dataText'");
    view = finder.findRequiredView(source, R.id.dataL, "field 'dataL'");
    target.dataL = finder.castView(view, R.id.dataL, "field 'dataL'");
    view = finder.findRequiredView(source, R.id.btnL, "field 'btnL'");
    target.btnL = finder.castView(view, R.id.btnL, "field 'btnL'");
    view = finder.findRequiredView(source, R.id.challenge, "field 'challenge'");
    target.challenge = finder.castView(view, R.id.challenge, "field 'challenge'");
    view = finder.findRequiredView(source, R.id.gps_L, "field 'gpsL'");
    target.gpsL = finder.castView(view, R.id.gps_L, "field 'gpsL'");
    // This is the pull-to-refresh list, a different view from listViewL.
    view = finder.findRequiredView(source, R.id.refreshListView, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refreshListView, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.sport_add, "field 'sportAdd'");
    target.sportAdd = finder.castView(view, R.id.sport_add, "field 'sportAdd'");
    view = finder.findRequiredView(source, R.id.headTitle, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.headTitle, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.sport_chat, "field 'sportChat'");
    target.sportChat = finder.castView(view, R.id.sport_chat, "field 'sportChat'");
    view = finder.findRequiredView(source, R.id.head_bar, "field 'headBar'");
    target.headBar = finder.castView(view, R.id.head_bar, "field 'headBar'");
    view = finder.findRequiredView(source, R.id.user_img, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.user_img, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.user_img2, "field 'userImg2'");
    target.userImg2 = finder.castView(view, R.id.user_img2, "field 'userImg2'");
    view = finder.findRequiredView(source, R.id.message2, "field 'message2'");
    target.message2 = finder.castView(view, R.id.message2, "field 'message2'");
    view = finder.findRequiredView(source, R.id.pack_showL, "field 'packShowL'");
    target.packShowL = finder.castView(view, R.id.pack_showL, "field 'packShowL'");
    view = finder.findRequiredView(source, R.id.my_text, "field 'myText'");
    target.myText = finder.castView(view, R.id.my_text, "field 'myText'");
    // The loading and failure layouts are bound like the others, so both must exist in the layout
    // even if only one is shown at a time.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
    target.failLayout = finder.castView(view, R.id.fail_layout, "field 'failLayout'");
  }

  /**
   * Only the fields are nulled; the views themselves are not detached or changed, and a later bind
   * call sets every field again.
   */
  @Override
  public void unbind(T target) {
    target.redRankTxt = null;
    target.rightArrow = null;
    target.listViewL = null;
    target.computeL = null;
    target.gpsIcon = null;
    target.gpsTxt = null;
    target.runL = null;
    target.dataIcon = null;
    target.dataText = null;
    target.dataL = null;
    target.btnL = null;
    target.challenge = null;
    target.gpsL = null;
    target.refreshListView = null;
    target.sportAdd = null;
    target.headTitle = null;
    target.sportChat = null;
    target.headBar = null;
    target.userImg = null;
    target.message = null;
    target.userImg2 = null;
    target.message2 = null;
    target.packShowL = null;
    target.myText = null;
    // Cleared in the same order the fields were bound, so adding a field to bind needs a matching
    // line here or its view reference stays held after unbind.
    target.loadingLayout = null;
    target.failLayout = null;
  }
}
