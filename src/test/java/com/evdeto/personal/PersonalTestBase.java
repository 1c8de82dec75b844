package com.evdeto.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evdeto.AndroidApplication;
import com.evdeto.AppTestBase;
import com.evdeto.R;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.PersonalParser.CustInfoParser;
import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.module.home.LoginActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Accounts with nicknames, switching between them, and reading what the server holds. */
abstract class PersonalTestBase extends AppTestBase {
    static final String PASSWORD = "secret1";

    /** Registers the phone's account with this nickname and logs it in; its id. */
    static String signUp(String phone, String name) {
        registerAccount(phone, PASSWORD);
        personalAPI().personDetailModify(name, "M", "", "", "", "", "").toBlocking().first();
        return signIn(phone);
    }

    /** Logs the phone's account in through LoginActivity; its id. */
    static String signIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.psw_edit)).setText(PASSWORD);
        login.findViewById(R.id.btn_confirm).performClick();
        assertEquals(MyCenterActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        return UserCache.getId();
    }

    /** The account as the server shows it to the logged-in one ("" = the logged-in account). */
    static CustInfoParser custInfo(String custId) {
        return personalAPI().getCustInfo(custId, "").toBlocking().first().response().body();
    }

    /** A run of the logged-in account of these metres. */
    static void run(int metres) {
        SportsAPI sports = ((AndroidApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().provideSportAPI();
        String runningId = sports.startRun("0", "").toBlocking().first().response().body().getRunningId();
        sports.upLoadDatas(runningId, "1", "100", String.valueOf(metres), "116.4", "39.9", "", "", "", "", "")
                .toBlocking().first();
        sports.endRun(runningId, "").toBlocking().first();
    }

    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return launch(intent);
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** The list of a PullToRefresh screen once it holds this many rows below its header rows. */
    static ListView awaitRows(Activity activity, int viewId, int rows) {
        ListView list = ((PullToRefreshListView) activity.findViewById(viewId)).getRefreshableView();
        await(rows + " rows", () -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() == rows);
        return list;
    }

    /** The view of the list's row (counted below its header rows). */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }
}
