/*
 * Binds the eleven view fields of MainActivity through Butter Knife's Finder and clears them again
 * on unbind. In both directions the BaseActivity binder runs first, so inherited fields are
 * handled before the ones declared here.
 */
package com.evdeto.ui.module.home;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails with the quoted field description if
   * the id is missing from the layout. castView then converts it to the declared type of the
   * target field, such as LinearLayout, ImageView, RelativeLayout or ViewPager.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.phone_registerL, "field 'phoneRegisterL'");
    target.phoneRegisterL = finder.castView(view, R.id.phone_registerL, "field 'phoneRegisterL'");
    view = finder.findRequiredView(source, R.id.other_login_layout, "field 'otherLoginLayout'");
    target.otherLoginLayout = finder.castView(view, R.id.other_login_layout, "field 'otherLoginLayout'");
    view = finder.findRequiredView(source, R.id.micro_ion, "field 'microIon'");
    target.microIon = finder.castView(view, R.id.micro_ion, "field 'microIon'");
    view = finder.findRequiredView(source, R.id.micro_login_layout, "field 'microLoginLayout'");
    target.microLoginLayout = finder.castView(view, R.id.micro_login_layout, "field 'microLoginLayout'");
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.radio2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio2, "field 'radio2'");
    view = finder.findRequiredView(source, R.id.radio3, "field 'radio3'");
    target.radio3 = finder.castView(view, R.id.radio3, "field 'radio3'");
    view = finder.findRequiredView(source, R.id.radio4, "field 'radio4'");
    target.radio4 = finder.castView(view, R.id.radio4, "field 'radio4'");
    view = finder.findRequiredView(source, R.id.radioL, "field 'radioL'");
    target.radioL = finder.castView(view, R.id.radioL, "field 'radioL'");
    view = finder.findRequiredView(source, R.id.welcome, "field 'welcome'");
    target.welcome = finder.castView(view, R.id.welcome, "field 'welcome'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Sets every field bound above back to null so the activity stops holding its views; a field
   * read after this call is null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.phoneRegisterL = null;
    target.otherLoginLayout = null;
    target.microIon = null;
    target.microLoginLayout = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radioL = null;
    target.welcome = null;
    target.viewPager = null;
  }
}
