/*
 * Wires MyWalletActivity's ten view fields to views in the inflated layout, and clears them again
 * on unbind. bind lets the BaseActivity binder run first, then for each field looks up a required
 * view by resource id and casts it to the field's declared type. unbind also defers to the base
 * binder before nulling the fields. The activity's content view must already be set when bind
 * runs, because every lookup here is required rather than optional.
 */
package com.evdeto.ui.module.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;
import com.evdeto.ui.misc.BetterViewAnimator;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The type parameter lets a subclass of MyWalletActivity reuse this binder, since it only touches
 * fields declared on MyWalletActivity.
 */
public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so inherited view fields are bound before this class's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field
    // description names the field in that failure; castView then converts the view to the
    // TextView, list or animator type of the target field.
    view = finder.findRequiredView(source, R.id.balanceNum, "field 'balanceNum'");
    target.balanceNum = finder.castView(view, R.id.balanceNum, "field 'balanceNum'");

    view = finder.findRequiredView(source, R.id.question, "field 'question'");
    target.question = finder.castView(view, R.id.question, "field 'question'");

    view = finder.findRequiredView(source, R.id.cash_get, "field 'cashGet'");
    target.cashGet = finder.castView(view, R.id.cash_get, "field 'cashGet'");

    view = finder.findRequiredView(source, R.id.cashflow, "field 'cashflow'");
    target.cashflow = finder.castView(view, R.id.cashflow, "field 'cashflow'");

    view = finder.findRequiredView(source, R.id.cash_auditing, "field 'cashAuditing'");
    target.cashAuditing = finder.castView(view, R.id.cash_auditing, "field 'cashAuditing'");

    view = finder.findRequiredView(source, R.id.cash_audited, "field 'cashAudited'");
    target.cashAudited = finder.castView(view, R.id.cash_audited, "field 'cashAudited'");

    view = finder.findRequiredView(source, R.id.cashflow_refreshListView, "field 'cashflowRefreshListView'");
    target.cashflowRefreshListView = finder.castView(view, R.id.cashflow_refreshListView, "field 'cashflowRefreshListView'");

    view = finder.findRequiredView(source, R.id.auditing_refreshListView, "field 'auditingRefreshListView'");
    target.auditingRefreshListView = finder.castView(view, R.id.auditing_refreshListView, "field 'auditingRefreshListView'");

    view = finder.findRequiredView(source, R.id.audited_refreshListView, "field 'auditedRefreshListView'");
    target.auditedRefreshListView = finder.castView(view, R.id.audited_refreshListView, "field 'auditedRefreshListView'");

    view = finder.findRequiredView(source, R.id.trade_view_controller, "field 'tradeViewController'");
    target.tradeViewController = finder.castView(view, R.id.trade_view_controller, "field 'tradeViewController'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Dropping these references after the base unbind lets the views be released with the layout;
    // any use of these fields after unbind sees null.
    target.balanceNum = null;
    target.question = null;
    target.cashGet = null;
    target.cashflow = null;
    target.cashAuditing = null;
    target.cashAudited = null;
    target.cashflowRefreshListView = null;
    target.auditingRefreshListView = null;
    target.auditedRefreshListView = null;
    target.tradeViewController = null;
  }
}
