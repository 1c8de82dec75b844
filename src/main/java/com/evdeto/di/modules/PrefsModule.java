/*
 * Exposes each stored user and config setting as an injectable, reactive preference. A single
 * private SharedPreferences file is wrapped in RxSharedPreferences. Every setting is then bound as
 * a singleton Preference under its own qualifier annotation and keyed by a fixed string in that
 * file. Injection sites name the qualifier, while the string key decides where the value lives on
 * disk.
 */
package com.evdeto.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdeto.AndroidApplication;
import com.evdeto.di.prefs.config.IsQuiet;
import com.evdeto.di.prefs.user.AccountName;
import com.evdeto.di.prefs.user.Address;
import com.evdeto.di.prefs.user.AvailableBalance;
import com.evdeto.di.prefs.user.Avatar;
import com.evdeto.di.prefs.user.Birthday;
import com.evdeto.di.prefs.user.FansNum;
import com.evdeto.di.prefs.user.FocusNum;
import com.evdeto.di.prefs.user.GmtCreated;
import com.evdeto.di.prefs.user.GmtModified;
import com.evdeto.di.prefs.user.Height;
import com.evdeto.di.prefs.user.ImToken;
import com.evdeto.di.prefs.user.Mobilephone;
import com.evdeto.di.prefs.user.PayAccount;
import com.evdeto.di.prefs.user.SessionId;
import com.evdeto.di.prefs.user.Sex;
import com.evdeto.di.prefs.user.Sid;
import com.evdeto.di.prefs.user.UnionId;
import com.evdeto.di.prefs.user.UnionType;
import com.evdeto.di.prefs.user.UserAccount;
import com.evdeto.di.prefs.user.UserId;
import com.evdeto.di.prefs.user.UserName;
import com.evdeto.di.prefs.user.UserPsw;
import com.evdeto.di.prefs.user.UserType;
import com.evdeto.di.prefs.user.Weight;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PrefsModule {

    /**
     * Every preference below lives in this one file, opened in private mode. Renaming the file
     * would leave values already saved in the old file unread.
     */
    @Provides @Singleton
    SharedPreferences provideSharedPreferences(AndroidApplication app) {
        return app.getSharedPreferences("beile", Context.MODE_PRIVATE);
    }

    /**
     * The Rx wrapper is shared, so every Preference below observes the same SharedPreferences
     * instance.
     */
    @Provides @Singleton
    RxSharedPreferences provideRxSharedPreferences(SharedPreferences prefs) {
        return RxSharedPreferences.create(prefs);
    }


    /**
     * Each getString call names the storage key and gives no default, so reading an unset entry
     * yields the library's default for that type. Changing a key string makes existing saved
     * values invisible without deleting them.
     */
    @Provides @Singleton @Avatar
    Preference<String> provideAvatar(RxSharedPreferences prefs) {
        return prefs.getString("avatar");
    }


    @Provides @Singleton @UserId
    Preference<String> provideUserId(RxSharedPreferences prefs) {
        return prefs.getString("user_id");
    }

    @Provides @Singleton @UserName
    Preference<String> provideUserName(RxSharedPreferences prefs) {
        return prefs.getString("user_name");
    }

    @Provides @Singleton @UserType
    Preference<String> provideUserType(RxSharedPreferences prefs) {
        return prefs.getString("user_type");
    }

    @Provides @Singleton @ImToken
    Preference<String> provideImToken(RxSharedPreferences prefs) {
        return prefs.getString("im_token");
    }

    @Provides @Singleton @Mobilephone
    Preference<String> provideMobilephone(RxSharedPreferences prefs) {
        return prefs.getString("mobilephone");
    }

    /**
     * Session id and sid are separate keys with separate qualifiers. Injecting one where the other
     * is meant still compiles but reads a different entry.
     */
    @Provides @Singleton @SessionId
    Preference<String> provideSessionId(RxSharedPreferences prefs) {
        return prefs.getString("session_id");
    }

    @Provides @Singleton @Sex
    Preference<String> provideSex(RxSharedPreferences prefs) {
        return prefs.getString("sex");
    }

    @Provides @Singleton @Birthday
    Preference<String> provideBirthday(RxSharedPreferences prefs) {
        return prefs.getString("birthday");
    }

    @Provides @Singleton @Height
    Preference<String> provideHeight(RxSharedPreferences prefs) {
        return prefs.getString("height");
    }

    @Provides @Singleton @Weight
    Preference<String> provideWeight(RxSharedPreferences prefs) {
        return prefs.getString("weight");
    }

    @Provides @Singleton @GmtCreated
    Preference<String> provideGmtCreated(RxSharedPreferences prefs) {
        return prefs.getString("gmtCreated");
    }

    @Provides @Singleton @GmtModified
    Preference<String> provideGmtModified(RxSharedPreferences prefs) {
        return prefs.getString("gmtModified");
    }

    @Provides @Singleton @Address
    Preference<String> provideAddress(RxSharedPreferences prefs) {
        return prefs.getString("address");
    }

    @Provides @Singleton @Sid
    Preference<String> provideSid(RxSharedPreferences prefs) {
        return prefs.getString("sid");
    }

    @Provides @Singleton @PayAccount
    Preference<String> providePayAccount(RxSharedPreferences prefs) {
        return prefs.getString("payAccount");
    }

    @Provides @Singleton @AccountName
    Preference<String> provideAccountName(RxSharedPreferences prefs) {
        return prefs.getString("accountName");
    }

    @Provides @Singleton @UnionType
    Preference<String> provideUnionType(RxSharedPreferences prefs) {
        return prefs.getString("unionType");
    }

    @Provides @Singleton @UnionId
    Preference<String> provideUnionId(RxSharedPreferences prefs) {
        return prefs.getString("unionId");
    }

    /**
     * The balance is stored and returned as a String, like the other user fields except the two
     * counts.
     */
    @Provides @Singleton @AvailableBalance
    Preference<String> provideAvailableBalance(RxSharedPreferences prefs) {
        return prefs.getString("availableBalance");
    }

    /**
     * This is the only Boolean setting, and the only qualifier here taken from the config package
     * rather than the user one.
     */
    @Provides @Singleton @IsQuiet
    Preference<Boolean> provideIsQuiet(RxSharedPreferences prefs) {
        return prefs.getBoolean("isQuiet");
    }


    /**
     * Account and password entries are plain String preferences in the same file as the rest.
     */
    @Provides @Singleton @UserAccount
    Preference<String> provideUserAccount(RxSharedPreferences prefs) {
        return prefs.getString("userAccount");
    }

    @Provides @Singleton @UserPsw
    Preference<String> provideUserPsw(RxSharedPreferences prefs) {
        return prefs.getString("userPsw");
    }


    /**
     * The qualifier is FansNum but the storage key is fansAccount. Renaming the qualifier changes
     * injection sites, while renaming the key changes which on-disk entry is read.
     */
    @Provides @Singleton @FansNum
    Preference<Integer> provideFansAccount(RxSharedPreferences prefs) {
        return prefs.getInteger("fansAccount");
    }


    /**
     * Same split as above: qualifier FocusNum, key focusAccount, stored as an Integer.
     */
    @Provides @Singleton @FocusNum
    Preference<Integer> provideFocusAccount(RxSharedPreferences prefs) {
        return prefs.getInteger("focusAccount");
    }


}
