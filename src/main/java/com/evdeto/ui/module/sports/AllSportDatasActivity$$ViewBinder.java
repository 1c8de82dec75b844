/*
 * Finds each view the activity needs in the inflated layout and stores it in the matching
 * package-visible field, then sets those fields back to null on unbind. bind runs the base class
 * binding first, so inherited views are ready before these are looked up. unbind also delegates to
 * the base class before clearing its own fields, so both levels are handled in one pass.
 */
package com.evdeto.ui.module.sports;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Serves AllSportDatasActivity and its subclasses, and extends the base binder so one call covers
 * the fields declared at both levels.
 */
public class AllSportDatasActivity$$ViewBinder<T extends AllSportDatasActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from source, so a layout that lacks any of these
    // twelve ids fails here at bind time. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.all_runTxt, "field 'allRunTxt'");
    // castView casts to the field's declared type, so a widget of the wrong class in the layout
    // also fails at bind time, reported with the same id and field name.
    target.allRunTxt = finder.castView(view, R.id.all_runTxt, "field 'allRunTxt'");
    view = finder.findRequiredView(source, R.id.all_runKm, "field 'allRunKm'");
    target.allRunKm = finder.castView(view, R.id.all_runKm, "field 'allRunKm'");
    view = finder.findRequiredView(source, R.id.all_runL, "field 'allRunL'");
    target.allRunL = finder.castView(view, R.id.all_runL, "field 'allRunL'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.refreshListView, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.refreshListView, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.headTitle, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.headTitle, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.share_icon, "field 'shareIcon'");
    target.shareIcon = finder.castView(view, R.id.share_icon, "field 'shareIcon'");
    view = finder.findRequiredView(source, R.id.head_bar, "field 'headBar'");
    target.headBar = finder.castView(view, R.id.head_bar, "field 'headBar'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.fail_layout, "field 'failLayout'");
    target.failLayout = finder.castView(view, R.id.fail_layout, "field 'failLayout'");
    view = finder.findRequiredView(source, R.id.none_data_l, "field 'noneDataL'");
    target.noneDataL = finder.castView(view, R.id.none_data_l, "field 'noneDataL'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind these fields are null, so the activity must not use any of them once it has
    // been unbound.
    target.allRunTxt = null;
    target.allRunKm = null;
    target.allRunL = null;
    target.line = null;
    target.refreshListView = null;
    target.back = null;
    target.headTitle = null;
    target.shareIcon = null;
    target.headBar = null;
    target.loadingLayout = null;
    target.failLayout = null;
    target.noneDataL = null;
  }
}
