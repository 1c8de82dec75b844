/*
 * Binds the five views of NearByFriendsActivity's layout into its fields and clears them again,
 * always after the base activity's own bindings. bind looks up each view by id with
 * findRequiredView, which fails with the given field description when the view is absent, then
 * casts it to the field's type. unbind first calls the base unbind, then nulls the same five
 * fields.
 */
package com.evdeto.ui.module.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class NearByFriendsActivity$$ViewBinder<T extends NearByFriendsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // The quoted field name only appears in the failure message, so it has to match the field
        // assigned on the next line.
        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.male, "field 'male'");
        target.male = finder.castView(view, R.id.male, "field 'male'");
        view = finder.findRequiredView(source, R.id.female, "field 'female'");
        target.female = finder.castView(view, R.id.female, "field 'female'");
        view = finder.findRequiredView(source, R.id.all, "field 'all'");
        target.all = finder.castView(view, R.id.all, "field 'all'");
        view = finder.findRequiredView(source, R.id.slide_btn, "field 'slideBtn'");
        target.slideBtn = finder.castView(view, R.id.slide_btn, "field 'slideBtn'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity must not touch mapView, the filter buttons or slideBtn,
        // because they are null.
        super.unbind(target);
        target.mapView = null;
        target.male = null;
        target.female = null;
        target.all = null;
        target.slideBtn = null;
    }
}
