/*
 * Binds FeedBackActivity's view fields to views in the inflated feedback layout and releases them
 * again. bind first lets the BaseActivity binder fill the inherited fields, then for each field
 * looks up the view by resource id and casts it to the field's declared type. findRequiredView
 * fails when the id is absent, and the quoted field name goes into that failure message. unbind
 * mirrors bind, calling the superclass first and then setting every bound field to null. bind must
 * run after the activity's content view is set, so the ids can be found.
 */
package com.evdeto.ui.module.mycenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

/**
 * The generic bound lets this binder serve FeedBackActivity or any subclass of it, and reuses the
 * inherited binder for BaseActivity's own fields.
 */
public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Inherited fields are bound before this class's own, so the base binder's lookups run first.
    super.bind(finder, target, source);

    // One scratch variable is reused for every lookup, and each found view is cast to the type of
    // the field it is assigned to.
    View view;
    view = finder.findRequiredView(source, R.id.questionTxt, "field 'questionTxt'");
    target.questionTxt = finder.castView(view, R.id.questionTxt, "field 'questionTxt'");
    view = finder.findRequiredView(source, R.id.question1, "field 'question1'");
    target.question1 = finder.castView(view, R.id.question1, "field 'question1'");
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.radioL1, "field 'radioL1'");
    target.radioL1 = finder.castView(view, R.id.radioL1, "field 'radioL1'");
    view = finder.findRequiredView(source, R.id.question2, "field 'question2'");
    target.question2 = finder.castView(view, R.id.question2, "field 'question2'");
    view = finder.findRequiredView(source, R.id.radio2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio2, "field 'radio2'");
    view = finder.findRequiredView(source, R.id.radioL2, "field 'radioL2'");
    target.radioL2 = finder.castView(view, R.id.radioL2, "field 'radioL2'");
    view = finder.findRequiredView(source, R.id.question3, "field 'question3'");
    target.question3 = finder.castView(view, R.id.question3, "field 'question3'");
    view = finder.findRequiredView(source, R.id.radio3, "field 'radio3'");
    target.radio3 = finder.castView(view, R.id.radio3, "field 'radio3'");
    view = finder.findRequiredView(source, R.id.radioL3, "field 'radioL3'");
    target.radioL3 = finder.castView(view, R.id.radioL3, "field 'radioL3'");
    view = finder.findRequiredView(source, R.id.question4, "field 'question4'");
    target.question4 = finder.castView(view, R.id.question4, "field 'question4'");
    view = finder.findRequiredView(source, R.id.radio4, "field 'radio4'");
    target.radio4 = finder.castView(view, R.id.radio4, "field 'radio4'");
    view = finder.findRequiredView(source, R.id.radioL4, "field 'radioL4'");
    target.radioL4 = finder.castView(view, R.id.radioL4, "field 'radioL4'");
    // The layout id other_question is snake_case, while the field and the message use
    // otherQuestion, so search for both names when renaming.
    view = finder.findRequiredView(source, R.id.other_question, "field 'otherQuestion'");
    target.otherQuestion = finder.castView(view, R.id.other_question, "field 'otherQuestion'");
    view = finder.findRequiredView(source, R.id.questionEdit, "field 'questionEdit'");
    target.questionEdit = finder.castView(view, R.id.questionEdit, "field 'questionEdit'");
    view = finder.findRequiredView(source, R.id.editL, "field 'editL'");
    target.editL = finder.castView(view, R.id.editL, "field 'editL'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
  }

  /**
   * Clears the same set of fields that bind filled, so the activity stops holding view references
   * once it is unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.questionTxt = null;
    target.question1 = null;
    target.radio1 = null;
    target.radioL1 = null;
    target.question2 = null;
    target.radio2 = null;
    target.radioL2 = null;
    target.question3 = null;
    target.radio3 = null;
    target.radioL3 = null;
    target.question4 = null;
    target.radio4 = null;
    target.radioL4 = null;
    target.otherQuestion = null;
    target.questionEdit = null;
    target.editL = null;
    target.submit = null;
  }
}
