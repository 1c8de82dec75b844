/*
 * Connects EditDetailsActivity's view fields to its inflated layout through Butter Knife. bind
 * first lets BaseActivity$$ViewBinder fill the inherited fields. It then looks up each view by id
 * in source and stores it on target, cast to the field's declared type. unbind calls the parent
 * and then clears the same fields. The fields can be used only between a bind and the matching
 * unbind, and every id and field name here has to agree with the @Bind annotations in the
 * activity.
 */
package com.evdeto.ui.module.mycenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T is bounded by EditDetailsActivity, so the same binder also fills these fields on any subclass
 * of the activity.
 */
public class EditDetailsActivity$$ViewBinder<T extends com.evdeto.ui.module.mycenter.EditDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The one local view holds each lookup only until it is cast and assigned. When an id is missing
   * from the layout, findRequiredView throws with a message that names the field, and binding
   * stops there. When bind returns normally, all 28 fields are set.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first so the inherited views are in place before this class's fields.
    // Without this call the inherited fields would stay unset.
    super.bind(finder, target, source);
    View view;
    // The quoted description appears only in error messages. castView checks the found view
    // against the field's type, so changing a field's type in the activity without changing the
    // layout makes binding fail here.
    view = finder.findRequiredView(source, R.id.headTxt, "field 'headTxt'");
    target.headTxt = finder.castView(view, R.id.headTxt, "field 'headTxt'");
    view = finder.findRequiredView(source, R.id.headImg, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.headImg, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.head_arrow, "field 'headArrow'");
    target.headArrow = finder.castView(view, R.id.head_arrow, "field 'headArrow'");
    view = finder.findRequiredView(source, R.id.headL, "field 'headL'");
    target.headL = finder.castView(view, R.id.headL, "field 'headL'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.nick_arrow, "field 'nickArrow'");
    target.nickArrow = finder.castView(view, R.id.nick_arrow, "field 'nickArrow'");
    view = finder.findRequiredView(source, R.id.nicknameL, "field 'nicknameL'");
    target.nicknameL = finder.castView(view, R.id.nicknameL, "field 'nicknameL'");
    view = finder.findRequiredView(source, R.id.userTxt, "field 'userTxt'");
    target.userTxt = finder.castView(view, R.id.userTxt, "field 'userTxt'");
    view = finder.findRequiredView(source, R.id.userId, "field 'userId'");
    target.userId = finder.castView(view, R.id.userId, "field 'userId'");
    view = finder.findRequiredView(source, R.id.userIdL, "field 'userIdL'");
    target.userIdL = finder.castView(view, R.id.userIdL, "field 'userIdL'");
    view = finder.findRequiredView(source, R.id.sexTxt, "field 'sexTxt'");
    target.sexTxt = finder.castView(view, R.id.sexTxt, "field 'sexTxt'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.sex_arrow, "field 'sexArrow'");
    target.sexArrow = finder.castView(view, R.id.sex_arrow, "field 'sexArrow'");
    view = finder.findRequiredView(source, R.id.sexL, "field 'sexL'");
    target.sexL = finder.castView(view, R.id.sexL, "field 'sexL'");
    view = finder.findRequiredView(source, R.id.birthdayTxt, "field 'birthdayTxt'");
    target.birthdayTxt = finder.castView(view, R.id.birthdayTxt, "field 'birthdayTxt'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.birthday_arrow, "field 'birthdayArrow'");
    target.birthdayArrow = finder.castView(view, R.id.birthday_arrow, "field 'birthdayArrow'");
    view = finder.findRequiredView(source, R.id.birthdayL, "field 'birthdayL'");
    target.birthdayL = finder.castView(view, R.id.birthdayL, "field 'birthdayL'");
    view = finder.findRequiredView(source, R.id.heightTxt, "field 'heightTxt'");
    target.heightTxt = finder.castView(view, R.id.heightTxt, "field 'heightTxt'");
    view = finder.findRequiredView(source, R.id.height, "field 'height'");
    target.height = finder.castView(view, R.id.height, "field 'height'");
    view = finder.findRequiredView(source, R.id.height_arrow, "field 'heightArrow'");
    target.heightArrow = finder.castView(view, R.id.height_arrow, "field 'heightArrow'");
    view = finder.findRequiredView(source, R.id.heightL, "field 'heightL'");
    target.heightL = finder.castView(view, R.id.heightL, "field 'heightL'");
    view = finder.findRequiredView(source, R.id.weightTxt, "field 'weightTxt'");
    target.weightTxt = finder.castView(view, R.id.weightTxt, "field 'weightTxt'");
    view = finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.weight_arrow, "field 'weightArrow'");
    target.weightArrow = finder.castView(view, R.id.weight_arrow, "field 'weightArrow'");
    view = finder.findRequiredView(source, R.id.weightL, "field 'weightL'");
    target.weightL = finder.castView(view, R.id.weightL, "field 'weightL'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Runs the parent's unbind first and then clears all 28 fields, so the activity stops
   * referencing the views. Any use of these fields after unbind hits null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.headTxt = null;
    target.headImg = null;
    target.headArrow = null;
    target.headL = null;
    target.nickName = null;
    target.userName = null;
    target.nickArrow = null;
    target.nicknameL = null;
    target.userTxt = null;
    target.userId = null;
    target.userIdL = null;
    target.sexTxt = null;
    target.sex = null;
    target.sexArrow = null;
    target.sexL = null;
    target.birthdayTxt = null;
    target.birthday = null;
    target.birthdayArrow = null;
    target.birthdayL = null;
    target.heightTxt = null;
    target.height = null;
    target.heightArrow = null;
    target.heightL = null;
    target.weightTxt = null;
    target.weight = null;
    target.weightArrow = null;
    target.weightL = null;
    target.scrollView = null;
  }
}
