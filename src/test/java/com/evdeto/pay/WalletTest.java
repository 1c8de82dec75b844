/*
 * Checks a wallet that was credited a red pack. The test opens the wallet through the shared base
 * helpers, reads its cash-flow rows, compares the balance on the Me tab, and opens the details of
 * one trade. It also covers the help page and a trade id that the account does not own. The locale
 * test repeats the wallet setup under a comma-decimal locale and restores the device locale
 * afterwards.
 */
package com.evdeto.pay;

import android.content.Intent;
import android.widget.ListView;

import com.evdeto.R;
import com.evdeto.ui.module.configuration.AboutUsualProblemActivity;
import com.evdeto.ui.module.pay.MyWalletActivity;
import com.evdeto.ui.module.pay.PayDtlsActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class WalletTest extends WalletTestBase {

    @Test
    public void balanceFlowAndDetails() {
        // The red pack is credited as "12.50", but the wallet's balance is awaited as "12.5", so
        // the wallet shows the amount without the trailing zero.
        MyWalletActivity wallet = walletWithRedPack("13800000901", "12.50", "12.5").get();
        // The flow list fills asynchronously, so this waits until one row, the red pack, is drawn.
        ListView flow = awaitRows(wallet, R.id.cashflow_refreshListView, 1);
        assertEquals("收入", text(row(flow, 0), R.id.status));
        // Income rows carry a plus sign before the amount.
        assertEquals("+12.5", text(row(flow, 0), R.id.money_count));
        assertEquals("红包", text(row(flow, 0), R.id.desc));
        // the Me tab shows the balance the wallet stored before the user info answers
        MyCenterActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        main.findViewById(R.id.mycenterL).performClick();
        // Unlike the wallet's "12.5", the Me tab keeps the two decimals it was given.
        assertEquals("12.50", text(main, R.id.money_num));

        // Tapping the flow row starts the details screen for that trade; launch brings the started
        // intent up as an activity.
        PayDtlsActivity details = launch(tap(wallet, flow, 0));
        // The details screen loads the trade after it starts, so the amount is awaited rather than
        // read at once.
        awaitText(details, R.id.money_num, "12.5");
        assertEquals("收入详情", details.getContentTitle().getText().toString());
        assertEquals("红包", text(details.getWindow().getDecorView(), R.id.pay_title));
        assertEquals("交易成功", text(details.getWindow().getDecorView(), R.id.trade_status));

        // The question button only starts the help screen, so the test checks the intent that was
        // started.
        wallet.findViewById(R.id.question).performClick();
        assertEquals(AboutUsualProblemActivity.class.getName(), awaitStarted(wallet).getComponent().getClassName());

        // a trade that is not in the account's flow
        launch(new Intent(RuntimeEnvironment.getApplication(), PayDtlsActivity.class)
                .putExtra(PayDtlsActivity.TRADE_ID, "1").putExtra(PayDtlsActivity.TRADE_TYPE, "1"));
        // The lookup of the unknown trade fails, and the screen reports this with the app's
        // default error text as a toast.
        await("error toast", () -> RuntimeEnvironment.getApplication().getString(R.string.default_err_info)
                .equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theBalanceShowsWhereTheDecimalSeparatorIsAComma() {
        Locale device = Locale.getDefault();
        // Under the German locale the decimal separator is a comma, yet the setup still waits for
        // "7.25" with a dot.
        Locale.setDefault(Locale.GERMANY);
        try {
            walletWithRedPack("13800000902", "7.25", "7.25");
        } finally {
            // The finally block restores the device locale so that the following tests format
            // numbers as before.
            Locale.setDefault(device);
        }
    }
}
