/*
 * Walks through signing up for groups from their details page. It covers paying through Alipay
 * with a canned PayTask answer and paying from a won balance. It also covers being refused for a
 * full group, for an unpaid Alipay answer or for a balance below the fee. Finally it retries a
 * group that cannot load and has a WeChat account bind a phone by SMS code before paying. order
 * and paySheet are used in sequence: order opens the order page from a details page, and paySheet
 * opens the pay dialog and waits until it shows the expected balance. Server state is shaped with
 * server.operate and the join and run helpers.
 */
package com.evdeto.challenge;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.evdeto.R;
import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.module.challenge.GroupDetailsActivity;
import com.evdeto.ui.module.challenge.GroupOrderActivity;
import com.evdeto.ui.module.challenge.InviteFriendsActivity;
import com.evdeto.ui.module.challenge.PaySuccessActivity;
import com.evdeto.util.DESEncrypt;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class JoinAndPayTest extends GroupTestBase {

    @Test
    public void joinFromTheBalanceThenInviteFriends() {
        logIn("13700060031", "secret1");
        // 早起打卡两周团 (40 yuan, 70 km) paid through Alipay; run, and its days are over: 40 yuan won
        GroupOrderActivity first = order(details("8"));
        // A new account's balance reads 0.00, and the sheet is only used once the order with that
        // balance has arrived.
        paySheet(first, "0.00");
        // The answer string is the one the following assertion shows the order page treats as a
        // paid Alipay result.
        PayTask.nextResult = "resultStatus={9000};memo={};result={success=\"true\"}";
        ShadowDialog.getLatestDialog().findViewById(R.id.now_pay).performClick();
        assertEquals("支付宝支付成功", text(launch(awaitStarted(first)), R.id.success_title));
        server.operate("moveGroup", "8", "0");
        // The run is uploaded between the two moves, so it falls inside the group's days before
        // they are set as over.
        run(70000);
        // -24 * 14 is -336, the hours in the group's two weeks.
        server.operate("moveGroup", "8", String.valueOf(-24 * 14));

        // 江滨十日耐力团: waiting, 30 yuan, paid from the 40 won
        GroupOrderActivity order = order(details("6"));
        assertEquals("30.00元", text(order, R.id.group_money));
        // The 40.00 is the amount won from group 8; paying 30 from it leaves the 10.00 checked
        // below.
        Dialog sheet = paySheet(order, "40.00");
        // remainNumL switches the sheet from Alipay, its default, to the balance.
        sheet.findViewById(R.id.remainNumL).performClick();
        sheet.findViewById(R.id.now_pay).performClick();
        PaySuccessActivity paid = launch(awaitStarted(order));
        assertEquals("余额支付成功", text(paid, R.id.success_title));
        // The cached balance is held DES-encrypted with the shared KEY, so it is decrypted before
        // comparing.
        assertEquals("10.00", DESEncrypt.decrypt(UserCache.getAvailableBalance(), KEY));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());

        // invite friends: the people recommended where I am (the city is unknown here: anyone)
        registerAccount("13700060032", "secret1");
        paid.findViewById(R.id.success_btn).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // Location permission is granted before the invite page starts, so it can ask for a fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        InviteFriendsActivity invite = launch(awaitStarted(paid));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        // The shadow LocationManager hands this fix to whatever listeners the invite page
        // registered.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ListView people = list(invite, R.id.near_friends);
        // Rows beyond the header mean at least one person was recommended.
        await("recommended people", () -> people.getAdapter().getCount() > people.getHeaderViewsCount());
    }

    @Test
    public void fullGroupUnpaidAlipayFeeAboveTheBalanceAndAMissingGroup() {
        // 双人搭档挑战 has 2 places, both taken
        logIn("13700060041", "secret1");
        join("7");
        logIn("13700060042", "secret1");
        // Two sign-ups fill the group's two places, so the third account below is refused.
        join("7");
        logIn("13700060043", "secret1");
        details("7").findViewById(R.id.enter_groupL).performClick();
        assertEquals("报名人数已满", ShadowToast.getTextOfLatestToast());

        // Alipay (the sheet's default) answers unpaid: a toast, no result page
        GroupOrderActivity order = order(details("5"));
        Dialog sheet = paySheet(order, "0.00");
        sheet.findViewById(R.id.now_pay).performClick();
        await("unpaid", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A null next started activity proves no result page was opened for the unpaid answer.
        assertNull(shadowOf(order).getNextStartedActivity());
        // and a second try, unpaid again, is told as well
        ShadowToast.reset();
        paySheet(order, "0.00").findViewById(R.id.now_pay).performClick();
        await("unpaid again", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // the 5 yuan fee is above the balance: the fail page
        sheet = paySheet(order, "0.00");
        sheet.findViewById(R.id.remainNumL).performClick();
        sheet.findViewById(R.id.now_pay).performClick();
        PaySuccessActivity failed = launch(awaitStarted(order));
        assertEquals("余额支付失败", text(failed, R.id.fail_title));
        assertEquals(View.GONE, failed.findViewById(R.id.successL).getVisibility());

        // a group that cannot be loaded: the retry layout
        GroupDetailsActivity missing = launch(new Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity.class)
                .putExtra(GroupDetailsActivity.GROUPID, "404"));
        await("retry layout", () -> missing.findViewById(R.id.fail_layout).getVisibility() == View.VISIBLE);
        // another group's details opened on top and closed again: the retry still asks for this group
        details("5").finish();
        missing.findViewById(R.id.fail_layout).performClick();
        // Once loading ends, the retry layout is shown again because the group still cannot load.
        await("retried", () -> missing.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, missing.findViewById(R.id.fail_layout).getVisibility());
    }

    @Test
    public void aWeChatUserVerifiesAPhoneBeforePaying() {
        signUpWithWeChat("wx-openid-60071", "微信跑友");
        GroupOrderActivity order = order(details("5"));
        // A WeChat sign-up has no phone yet, so the verification area is shown.
        assertEquals(View.VISIBLE, order.findViewById(R.id.authorL).getVisibility());
        order.findViewById(R.id.pay_btn).performClick();
        assertEquals("请先认证手机号码...", ShadowToast.getTextOfLatestToast());

        ((EditText) order.findViewById(R.id.input)).setText("13700060071");
        order.findViewById(R.id.author_btn).performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        // The code is read from the test server's SMS record for that number.
        await("code sent", () -> server.sms().lastCode("13700060071") != null);
        ((EditText) verify.findViewById(R.id.input_author)).setText(server.sms().lastCode("13700060071"));
        ((EditText) verify.findViewById(R.id.author_psw)).setText("secret1");
        verify.findViewById(R.id.submit_btn).performClick();
        await("phone bound", () -> "13700060071".equals(UserCache.getMobilephone()));
        // With the phone bound, the pay button now opens the sheet instead of the toast.
        paySheet(order, "0.00");
    }

    /** Signs up from the group's details: the order page. */
    private static GroupOrderActivity order(GroupDetailsActivity details) {
        // The footer must read as a sign-up button, or the click below would do something else.
        assertEquals("报名跑团", text(details, R.id.enter_group_txt));
        details.findViewById(R.id.enter_groupL).performClick();
        return launch(awaitStarted(details));
    }

    /** Pays: the pay sheet, once the order with the balance has come. */
    private static Dialog paySheet(GroupOrderActivity order, String balance) {
        order.findViewById(R.id.pay_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The order arrives from the server after the click, so the sheet is ready only once its
        // balance reads, for example, 0.00元.
        await("order", () -> ((TextView) sheet.findViewById(R.id.remain_num2)).getText().toString().equals(balance + "元"));
        return sheet;
    }
}
