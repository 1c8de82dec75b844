/*
 * Connects each of the six view fields of AboutLelActivity to its layout view by id after the base
 * bindings. On unbind it nulls the same fields after the base unbind, so the activity keeps no
 * view references once unbound. Every lookup goes through findRequiredView, so a missing id stops
 * binding, and castView converts each view to the declared field type.
 */
package com.evdeto.ui.module.configuration;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class AboutLelActivity$$ViewBinder<T extends AboutLelActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.logoTxt, "field 'logoTxt'");
    target.logoTxt = finder.castView(view, R.id.logoTxt, "field 'logoTxt'");
    view = finder.findRequiredView(source, R.id.logoL, "field 'logoL'");
    target.logoL = finder.castView(view, R.id.logoL, "field 'logoL'");
    view = finder.findRequiredView(source, R.id.shareTxt, "field 'shareTxt'");
    target.shareTxt = finder.castView(view, R.id.shareTxt, "field 'shareTxt'");
    // Field names can differ from ids: the id arrow_right fills the field arrowRight, and the
    // quoted text only names the field in error messages.
    view = finder.findRequiredView(source, R.id.arrow_right, "field 'arrowRight'");
    target.arrowRight = finder.castView(view, R.id.arrow_right, "field 'arrowRight'");
    view = finder.findRequiredView(source, R.id.shareL, "field 'shareL'");
    target.shareL = finder.castView(view, R.id.shareL, "field 'shareL'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.logo = null;
    target.logoTxt = null;
    target.logoL = null;
    target.shareTxt = null;
    target.arrowRight = null;
    target.shareL = null;
  }
}
