package com.evdeto.personal;

import com.evdeto.AppTestBase;
import com.evdeto.data.api.SportsAPI;
import com.evdeto.data.api.model.PersonalParser.CustInfoParser;
import com.evdeto.data.cache.UserCache;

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
        signIn(phone, PASSWORD);
        return UserCache.getId();
    }

    /** The account as the server shows it to the logged-in one ("" = the logged-in account). */
    static CustInfoParser custInfo(String custId) {
        return personalAPI().getCustInfo(custId, "").toBlocking().first().response().body();
    }

    /** A run of the logged-in account of these metres. */
    static void run(int metres) {
        SportsAPI sports = component().provideSportAPI();
        String runningId = sports.startRun("0", "").toBlocking().first().response().body().getRunningId();
        sports.upLoadDatas(runningId, "1", "100", String.valueOf(metres), "116.4", "39.9", "", "", "", "", "")
                .toBlocking().first();
        sports.endRun(runningId, "").toBlocking().first();
    }
}
