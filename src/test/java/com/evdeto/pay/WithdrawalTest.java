/*
 * Drives withdrawals from a wallet that was credited a red pack, using the base helpers. They set
 * the payout account, tap the request button with an amount, and reopen the wallet so it reloads.
 * The server operator then approves or refuses a pending withdrawal through its trade id, and the
 * tests follow it from the pending list to the finished list. Along the way they check the
 * balance, the cash flow and the input checks of the request form.
 */
package com.evdeto.pay;

import android.widget.EditText;
import android.widget.ListView;

import com.evdeto.R;
import com.evdeto.data.api.model.payParser.WithdrawalsAuditingParser;
import com.evdeto.ui.misc.BetterViewAnimator;
import com.evdeto.ui.module.pay.MyWalletActivity;
import com.evdeto.ui.module.pay.WithdrawalsActivity;
import com.evdeto.ui.module.pay.WithdrawalsDtlsActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class WithdrawalTest extends WalletTestBase {

    @Test
    public void pendingThenDone() {
        // A red pack of "20" appears in the wallet as "20.0".
        ActivityController<MyWalletActivity> controller = walletWithRedPack("13800000911", "20", "20.0");
        WithdrawalsActivity withdraw = openWithdrawals(controller.get());
        // A payout account and real name must be set first, or the request stops at the account
        // checks.
        setPayAccount(withdraw, "runner@example.com", "张三");
        request(withdraw, "5", "提现请求已提交，请耐心等候");

        // Pausing and resuming the wallet makes it reload, so the new withdrawal appears.
        MyWalletActivity wallet = back(controller);
        // There are two flow rows: the red pack and the withdrawal just requested.
        awaitRows(wallet, R.id.cashflow_refreshListView, 2);
        // The 5 is taken off as soon as the request is made: 20 - 5 = 15.0, while approval is
        // still pending.
        awaitText(wallet, R.id.balanceNum, "15.0");
        // The pending button switches the animator to the pending list.
        wallet.findViewById(R.id.cash_auditing).performClick();
        assertEquals(R.id.auditing_refreshListView,
                ((BetterViewAnimator) wallet.findViewById(R.id.trade_view_controller)).getCurrentView().getId());
        ListView pending = awaitRows(wallet, R.id.auditing_refreshListView, 1);
        assertEquals("提交审核", text(row(pending, 0), R.id.status));
        // Pending rows show the amount without the minus sign that the flow row carries.
        assertEquals("5.0", text(row(pending, 0), R.id.money_count));
        WithdrawalsDtlsActivity details = launch(tap(wallet, pending, 0));
        awaitText(details, R.id.trade_status, "审核中");

        // The details screen shows the order code, and the operator commands take this value as
        // the trade id.
        String tradeId = text(details.getWindow().getDecorView(), R.id.order_code);
        assertEquals("ok", server.operate("approveWithdrawal", tradeId));
        wallet = back(controller);
        ListView done = awaitRows(wallet, R.id.audited_refreshListView, 1);
        // After approval the withdrawal leaves the pending list (0 rows) and appears in the
        // finished list.
        awaitRows(wallet, R.id.auditing_refreshListView, 0);
        assertEquals("提现成功", text(row(done, 0), R.id.status));
        ListView flow = awaitRows(wallet, R.id.cashflow_refreshListView, 2);
        assertEquals("-5.0", text(row(flow, 0), R.id.money_count));
        // Approval does not change the balance again, because the amount was already taken at the
        // request.
        awaitText(wallet, R.id.balanceNum, "15.0");
    }

    @Test
    public void checksShowTheirMessages() {
        WithdrawalsActivity withdraw = openWithdrawals(walletWithRedPack("13800000912", "3", "3.0").get());
        // The checks run in order: account, real name, empty amount, the minimum of 2, then the
        // balance. Each request waits for its own toast.
        request(withdraw, "2", "支付宝账户不能为空");
        setPayAccount(withdraw, "runner@example.com", "");
        request(withdraw, "2", "支付宝实名不能为空");
        setPayAccount(withdraw, "runner@example.com", "张三");
        request(withdraw, "", "请填入提现金额");
        request(withdraw, "1.99", "每次提现金额至少2元");
        // With a balance of 3.0, a request of 3.01 fails the balance check.
        request(withdraw, "3.01", "余额不足，无法提现");

        // at most two decimals, no leading zero
        EditText money = (EditText) withdraw.findViewById(R.id.money_count);
        money.setText("2.345");
        // The input keeps only two decimals: "2.345" becomes "2.34".
        assertEquals("2.34", money.getText().toString());
        money.setText("05");
        // A leading zero ends the input, so "05" stays "0".
        assertEquals("0", money.getText().toString());
    }

    @Test
    public void frozenAmountAndRefusal() {
        ActivityController<MyWalletActivity> controller = walletWithRedPack("13800000913", "20", "20.0");
        WithdrawalsActivity withdraw = openWithdrawals(controller.get());
        setPayAccount(withdraw, "runner@example.com", "张三");
        // 15 of the 20 is now frozen for the pending withdrawal.
        request(withdraw, "15", "提现请求已提交，请耐心等候");
        // the screen still holds the balance of 20: the server refuses the frozen 15
        request(withdraw, "15", "提现失败，请稍候再试");

        MyWalletActivity wallet = back(controller);
        awaitRows(wallet, R.id.cashflow_refreshListView, 2);
        // While pending, the balance drops by the frozen amount: 20 - 15 = 5.0.
        awaitText(wallet, R.id.balanceNum, "5.0");
        ListView pending = awaitRows(wallet, R.id.auditing_refreshListView, 1);
        // Adapter position 1 is the pending row, one past the list's header view.
        String tradeId = ((WithdrawalsAuditingParser.Auditing) pending.getAdapter().getItem(1)).getId();
        assertEquals("ok", server.operate("refuseWithdrawal", tradeId));
        // Once refused, the withdrawal is no longer pending, so the server rejects a later
        // approval of the same id.
        assertEquals("no pending withdrawal " + tradeId, server.operate("approveWithdrawal", tradeId));

        wallet = back(controller);
        ListView done = awaitRows(wallet, R.id.audited_refreshListView, 1);
        assertEquals("提现失败", text(row(done, 0), R.id.status));
        // After the refusal, the withdrawal row leaves the flow and only the red pack remains.
        awaitRows(wallet, R.id.cashflow_refreshListView, 1);
        // The refusal returns the frozen 15 to the balance.
        awaitText(wallet, R.id.balanceNum, "20.0");
    }
}
