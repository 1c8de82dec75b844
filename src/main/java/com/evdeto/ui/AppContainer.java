package com.evdeto.ui;

import android.app.Activity;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public interface AppContainer {

    /**
     * Creates the actual container view in activity.
     * @param activity of the current view.
     */
    ViewGroup bind(Activity activity);

    /** Default implementation. Mount our views to the android content. */
    AppContainer DEFAULT = activity ->
            (ViewGroup) ButterKnife.findById(activity, android.R.id.content);
}
