/*
 * Binds the phone screen's icon, input field, input layout and submit button to the activity's
 * fields after the base binder runs, and clears them on unbind. Each id must exist in the source,
 * and castView checks its type against the field.
 */
package com.evdeto.ui.module.mycenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class PhoneSubmitActivity$$ViewBinder<T extends PhoneSubmitActivity>
    extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted text names the field in the failure raised when the view is missing.
    view = finder.findRequiredView(source, R.id.phoneIcon, "field 'phoneIcon'");
    target.phoneIcon = finder.castView(view, R.id.phoneIcon, "field 'phoneIcon'");
    view = finder.findRequiredView(source, R.id.phone_input, "field 'phoneInput'");
    target.phoneInput = finder.castView(view, R.id.phone_input, "field 'phoneInput'");
    view = finder.findRequiredView(source, R.id.phoneInputL, "field 'phoneInputL'");
    target.phoneInputL = finder.castView(view, R.id.phoneInputL, "field 'phoneInputL'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
  }

  @Override public void unbind(T target) {
    // The base fields are released first, then these four fields are set to null.
    super.unbind(target);

    target.phoneIcon = null;
    target.phoneInput = null;
    target.phoneInputL = null;
    target.submit = null;
  }
}
