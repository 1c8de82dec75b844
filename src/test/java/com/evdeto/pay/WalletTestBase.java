package com.evdeto.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.evdeto.AppTestBase;
import com.evdeto.R;
import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.module.pay.MyWalletActivity;
import com.evdeto.ui.module.pay.WithdrawalsActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A logged-in account that has won a red pack, its wallet opened from the main screen, and its lists. */
abstract class WalletTestBase extends AppTestBase {

    /**
     * Logs the phone's new account in, has the server's operator credit it a red pack of this much
     * (the redPack command) and opens the wallet from the "me" tab, waiting for the balance.
     */
    static ActivityController<MyWalletActivity> walletWithRedPack(String phone, String redPack, String balance) {
        logIn(phone, "secret1");
        assertEquals("ok", server.operate("redPack", UserCache.getId(), redPack));
        MyCenterActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        main.findViewById(R.id.mycenterL).performClick();
        main.findViewById(R.id.money_pack).performClick();
        ActivityController<MyWalletActivity> wallet = Robolectric.buildActivity(MyWalletActivity.class, awaitStarted(main)).setup();
        awaitText(wallet.get(), R.id.balanceNum, balance);
        return wallet;
    }

    /** Comes back to the wallet (it reloads its balance and lists on resume). */
    static MyWalletActivity back(ActivityController<MyWalletActivity> wallet) {
        return wallet.pause().resume().get();
    }

    /** The withdrawal screen, opened from the wallet's withdraw button. */
    static WithdrawalsActivity openWithdrawals(MyWalletActivity wallet) {
        wallet.findViewById(R.id.cash_get).performClick();
        return launch(awaitStarted(wallet));
    }

    /** Sets the Alipay account and real name through the withdrawal screen's PayAccountDialog. */
    static void setPayAccount(WithdrawalsActivity withdraw, String account, String name) {
        withdraw.findViewById(R.id.modifyBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.account_edit)).setText(account);
        ((EditText) dialog.findViewById(R.id.name_edit)).setText(name);
        dialog.findViewById(R.id.confirmBtn).performClick();
    }

    private static long lastRequest;

    /** Taps the withdrawal button with this amount (a second after the last tap: the button drops faster taps) and awaits the toast. */
    static void request(WithdrawalsActivity withdraw, String amount, String toast) {
        ((EditText) withdraw.findViewById(R.id.money_count)).setText(amount);
        await("the button takes taps again", () -> System.currentTimeMillis() - lastRequest > 1000);
        ShadowToast.reset();
        withdraw.findViewById(R.id.cash_request).performClick();
        lastRequest = System.currentTimeMillis();
        await("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the row, as the user does, and returns the screen it starts. */
    static Intent tap(Activity activity, ListView list, int position) {
        int at = list.getHeaderViewsCount() + position;
        list.performItemClick(row(list, position), at, list.getAdapter().getItemId(at));
        return awaitStarted(activity);
    }
}
