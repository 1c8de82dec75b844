/*
 * Connects the account screen's view fields to views in an inflated layout, and later releases
 * them. bind first lets the base binder fill its own fields. It then looks up each id with
 * findRequiredView and, for typed fields, casts the view with castView. unbind reverses this after
 * the base class unbinds, clearing every field that bind set.
 */
package com.evdeto.ui.module.mycenter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

/**
 * T is limited to AccountManagerActivity or a subclass, so the binder can write that activity's
 * package-visible fields directly.
 */
public class AccountManagerActivity$$ViewBinder<T extends AccountManagerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each description string names the target field. ButterKnife uses it in the error it raises
    // when a required view is missing or has the wrong type, so the lookup fails at once instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so no cast is needed.
    target.line = view;
    // The layout id phoneNum fills the field phoneNumTxt; the description uses the field name so
    // that errors point at the Java field.
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'phoneNumTxt'");
    target.phoneNumTxt = finder.castView(view, R.id.phoneNum, "field 'phoneNumTxt'");
    view = finder.findRequiredView(source, R.id.phoneInput, "field 'phoneInput'");
    target.phoneInput = finder.castView(view, R.id.phoneInput, "field 'phoneInput'");
    view = finder.findRequiredView(source, R.id.psw_modify, "field 'pswModify'");
    target.pswModify = finder.castView(view, R.id.psw_modify, "field 'pswModify'");
    view = finder.findRequiredView(source, R.id.editL, "field 'editL'");
    target.editL = finder.castView(view, R.id.editL, "field 'editL'");
    view = finder.findRequiredView(source, R.id.addPhoneInput, "field 'addPhoneInput'");
    target.addPhoneInput = finder.castView(view, R.id.addPhoneInput, "field 'addPhoneInput'");
    view = finder.findRequiredView(source, R.id.add_modify, "field 'addModify'");
    target.addModify = finder.castView(view, R.id.add_modify, "field 'addModify'");
    view = finder.findRequiredView(source, R.id.addL, "field 'addL'");
    target.addL = finder.castView(view, R.id.addL, "field 'addL'");
    view = finder.findRequiredView(source, R.id.warns, "field 'warns'");
    target.warns = finder.castView(view, R.id.warns, "field 'warns'");
    view = finder.findRequiredView(source, R.id.otherL, "field 'otherL'");
    target.otherL = finder.castView(view, R.id.otherL, "field 'otherL'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Dropping each reference set in bind lets the old views be collected once the activity no
    // longer holds them.
    target.tips = null;
    target.line = null;
    target.phoneNumTxt = null;
    target.phoneInput = null;
    target.pswModify = null;
    target.editL = null;
    target.addPhoneInput = null;
    target.addModify = null;
    target.addL = null;
    target.warns = null;
    target.otherL = null;
  }
}
