/*
 * Binds the withdrawal screen's amount input, account text, modify button, submit button and help
 * link to the activity's fields, then clears those same fields on unbind. The base binder runs
 * first in both directions, so the inherited view fields are handled before this screen's own
 * fields.
 */
package com.evdeto.ui.module.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity$$ViewBinder;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each view is looked up by id and cast to the field's declared type. The quoted field
   * description is what the binder reports if the layout lacks that id, so a renamed id fails
   * here, when the activity calls bind, and not later on first use.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.money_count, "field 'moneyCount'");
    target.moneyCount = finder.castView(view, R.id.money_count, "field 'moneyCount'");
        view = finder.findRequiredView(source, R.id.epay_account, "field 'epayAccount'");
    target.epayAccount = finder.castView(view, R.id.epay_account, "field 'epayAccount'");
        view = finder.findRequiredView(source, R.id.modifyBtn, "field 'modifyBtn'");
    target.modifyBtn = finder.castView(view, R.id.modifyBtn, "field 'modifyBtn'");
        view = finder.findRequiredView(source, R.id.cash_request, "field 'cashRequest'");
    target.cashRequest = finder.castView(view, R.id.cash_request, "field 'cashRequest'");
        view = finder.findRequiredView(source, R.id.order_question, "field 'orderQuestion'");
    target.orderQuestion = finder.castView(view, R.id.order_question, "field 'orderQuestion'");
  }

  /**
   * Nulls the same five fields that bind set, so the activity stops holding these views after
   * unbind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.moneyCount = null;
    target.epayAccount = null;
    target.modifyBtn = null;
    target.cashRequest = null;
    target.orderQuestion = null;
  }
}
