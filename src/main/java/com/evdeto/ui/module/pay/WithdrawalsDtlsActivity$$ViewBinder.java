/*
 * Binds the withdrawal-detail screen's amount, status, date, time and order-code text views and
 * its help row to the activity's fields, and clears them on unbind. Both directions call the base
 * binder first, so inherited fields are handled before these six fields.
 */
package com.evdeto.ui.module.pay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class WithdrawalsDtlsActivity$$ViewBinder<T extends WithdrawalsDtlsActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup uses the id from R and casts the view to the field's declared type. The quoted
   * description names the field in the error raised when the layout lacks that id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.money_num, "field 'moneyNum'");
    target.moneyNum = finder.castView(view, R.id.money_num, "field 'moneyNum'");
    view = finder.findRequiredView(source, R.id.trade_status, "field 'tradeStatus'");
    target.tradeStatus = finder.castView(view, R.id.trade_status, "field 'tradeStatus'");
    view = finder.findRequiredView(source, R.id.trade_date, "field 'tradeDate'");
    target.tradeDate = finder.castView(view, R.id.trade_date, "field 'tradeDate'");
    view = finder.findRequiredView(source, R.id.trade_time, "field 'tradeTime'");
    target.tradeTime = finder.castView(view, R.id.trade_time, "field 'tradeTime'");
    view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
    target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
    view = finder.findRequiredView(source, R.id.questionL, "field 'questionL'");
    target.questionL = finder.castView(view, R.id.questionL, "field 'questionL'");
  }

  /**
   * Nulls exactly the six fields that bind assigned, so the activity stops referencing these
   * views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.moneyNum = null;
    target.tradeStatus = null;
    target.tradeDate = null;
    target.tradeTime = null;
    target.orderCode = null;
    target.questionL = null;
  }
}
