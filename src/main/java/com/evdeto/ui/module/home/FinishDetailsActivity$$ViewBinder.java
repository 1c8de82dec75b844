/*
 * Binds the views of FinishDetailsActivity with ButterKnife and releases them again. The parent
 * BaseActivity binder runs first in both directions, so that its own fields are handled as well.
 * bind looks up each view in source by resource id and stores it in the matching field of target.
 * unbind sets those same fields back to null so the activity no longer holds its views.
 */
package com.evdeto.ui.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;
import com.facebook.drawee.view.SimpleDraweeView;

public class FinishDetailsActivity$$ViewBinder<T extends FinishDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Parent fields are bound first, so anything BaseActivity$$ViewBinder sets is ready before
    // this activity's fields are filled.
    super.bind(finder, target, source);

    // One local is reused for every lookup. The description string names the target field, so a
    // failure message points at the right binding.
    View view;
    // findRequiredView fails instead of returning null when the layout lacks the id, so every
    // field below is non-null after bind returns.
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.close_icon, "field 'closeIcon'");
    target.closeIcon = finder.castView(view, R.id.close_icon, "field 'closeIcon'");
    view = finder.findRequiredView(source, R.id.jump_l, "field 'jumpL'");
    target.jumpL = finder.castView(view, R.id.jump_l, "field 'jumpL'");
    view = finder.findRequiredView(source, R.id.head_l, "field 'headL'");
    target.headL = finder.castView(view, R.id.head_l, "field 'headL'");
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // viewLine is declared as a plain View, so no castView step is needed; other fields are cast
    // to their declared widget type.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.head_add, "field 'headAdd'");
    target.headAdd = finder.castView(view, R.id.head_add, "field 'headAdd'");
    view = finder.findRequiredView(source, R.id.txt, "field 'txt'");
    target.txt = finder.castView(view, R.id.txt, "field 'txt'");
    view = finder.findRequiredView(source, R.id.male_icon, "field 'maleIcon'");
    target.maleIcon = finder.castView(view, R.id.male_icon, "field 'maleIcon'");
    view = finder.findRequiredView(source, R.id.male_txt, "field 'maleTxt'");
    target.maleTxt = finder.castView(view, R.id.male_txt, "field 'maleTxt'");
    view = finder.findRequiredView(source, R.id.male_L, "field 'maleL'");
    target.maleL = finder.castView(view, R.id.male_L, "field 'maleL'");
    view = finder.findRequiredView(source, R.id.female_icon, "field 'femaleIcon'");
    target.femaleIcon = finder.castView(view, R.id.female_icon, "field 'femaleIcon'");
    view = finder.findRequiredView(source, R.id.female_txt, "field 'femaleTxt'");
    target.femaleTxt = finder.castView(view, R.id.female_txt, "field 'femaleTxt'");
    view = finder.findRequiredView(source, R.id.female_L, "field 'femaleL'");
    target.femaleL = finder.castView(view, R.id.female_L, "field 'femaleL'");
    view = finder.findRequiredView(source, R.id.sex_L, "field 'sexL'");
    target.sexL = finder.castView(view, R.id.sex_L, "field 'sexL'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.input_L, "field 'inputL'");
    target.inputL = finder.castView(view, R.id.input_L, "field 'inputL'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
  }

  @Override public void unbind(T target) {
    // Unbinding the parent first mirrors bind, so BaseActivity fields are released along with
    // these.
    super.unbind(target);

    // Clears exactly the fields set in bind, letting the views be garbage-collected once the
    // activity is gone.
    target.titleTxt = null;
    target.closeIcon = null;
    target.jumpL = null;
    target.headL = null;
    target.viewLine = null;
    target.headAdd = null;
    target.txt = null;
    target.maleIcon = null;
    target.maleTxt = null;
    target.maleL = null;
    target.femaleIcon = null;
    target.femaleTxt = null;
    target.femaleL = null;
    target.sexL = null;
    target.account = null;
    target.nickName = null;
    target.inputL = null;
    target.submit = null;
  }
}
