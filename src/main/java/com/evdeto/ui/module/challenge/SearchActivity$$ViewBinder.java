/*
 * Binds SearchActivity's six view fields and clears them again. bind runs the base binder, then
 * finds each required view by id and casts it to its field's type. unbind nulls the same fields
 * after the base has cleared its own.
 */
package com.evdeto.ui.module.challenge;

import android.view.View;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class SearchActivity$$ViewBinder<T extends SearchActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.find_icon, "field 'findIcon'");
        target.findIcon = finder.castView(view, R.id.find_icon, "field 'findIcon'");
        view = finder.findRequiredView(source, R.id.find_input, "field 'findInput'");
        target.findInput = finder.castView(view, R.id.find_input, "field 'findInput'");
        view = finder.findRequiredView(source, R.id.input_L, "field 'inputL'");
        target.inputL = finder.castView(view, R.id.input_L, "field 'inputL'");
        view = finder.findRequiredView(source, R.id.searchListView, "field 'searchListView'");
        target.searchListView = finder.castView(view, R.id.searchListView, "field 'searchListView'");
        view = finder.findRequiredView(source, R.id.clearIcon, "field 'clearIcon'");
        target.clearIcon = finder.castView(view, R.id.clearIcon, "field 'clearIcon'");
        view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        // viewLine is declared as a plain View, so the found view is stored without a cast.
        target.viewLine = view;
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // The same six fields that bind filled are nulled, so none of them keeps a view after
        // unbind.
        target.findIcon = null;
        target.findInput = null;
        target.inputL = null;
        target.searchListView = null;
        target.clearIcon = null;
        target.viewLine = null;
    }
}
