/*
 * Binds HelpActivity's view fields for ButterKnife. bind first lets the BaseActivity binder handle
 * inherited views, then looks up each view by resource id in source. findRequiredView fails if an
 * id is missing, and castView narrows the result to the field's declared type. The quoted
 * description strings name the field in those error messages. unbind clears the same fields after
 * the superclass has cleared its own.
 */
package com.evdeto.ui.module.configuration;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class HelpActivity$$ViewBinder<T extends HelpActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Done first so the inherited views are bound before this class's fields.
    super.bind(finder, target, source);
    
        View view;
        view = finder.findRequiredView(source, R.id.fTopLine, "field 'fTopLine'");
    // fTopLine is declared as a plain View, so the found view is assigned without castView; the
    // same holds for bottomLine and viewLine.
    target.fTopLine = view;
    
        view = finder.findRequiredView(source, R.id.functionTxt, "field 'functionTxt'");
        // castView converts to the field's declared type (TextView here); if the layout element
        // under that id has another type, the failure message names functionTxt.
        target.functionTxt = finder.castView(view, R.id.functionTxt, "field 'functionTxt'");
    
        view = finder.findRequiredView(source, R.id.arrow_right, "field 'arrowRight'");
        target.arrowRight = finder.castView(view, R.id.arrow_right, "field 'arrowRight'");
    
        view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLine = view;
    
        view = finder.findRequiredView(source, R.id.functionL, "field 'functionL'");
        // functionL and usualQuestion are the two rows HelpActivity later registers as clickable,
        // so they must be bound before its setListener runs.
        target.functionL = finder.castView(view, R.id.functionL, "field 'functionL'");
    
        view = finder.findRequiredView(source, R.id.questionTxt, "field 'questionTxt'");
        target.questionTxt = finder.castView(view, R.id.questionTxt, "field 'questionTxt'");
    
        view = finder.findRequiredView(source, R.id.arrow_right2, "field 'arrowRight2'");
        target.arrowRight2 = finder.castView(view, R.id.arrow_right2, "field 'arrowRight2'");
    
        view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewLine = view;
    
        view = finder.findRequiredView(source, R.id.usualQuestion, "field 'usualQuestion'");
        target.usualQuestion = finder.castView(view, R.id.usualQuestion, "field 'usualQuestion'");
    }

    @Override
    public void unbind(T target) {
    super.unbind(target);
    
        // Nulling each field drops the activity's references to the view hierarchy once unbinding
        // happens.
        target.fTopLine = null;
        target.functionTxt = null;
        target.arrowRight = null;
        target.bottomLine = null;
        target.functionL = null;
        target.questionTxt = null;
        target.arrowRight2 = null;
        target.viewLine = null;
        target.usualQuestion = null;
    }
}
