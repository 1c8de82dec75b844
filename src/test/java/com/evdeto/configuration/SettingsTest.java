/*
 * Checks that each row of the settings screen starts the right screen. Five rows go through
 * SettingsTestBase.open, which clicks, awaits the started intent and asserts its class. The rating
 * row is checked on its raw intent instead.
 */
package com.evdeto.configuration;

import android.content.Intent;

import com.evdeto.R;
import com.evdeto.ui.module.configuration.AboutLelActivity;
import com.evdeto.ui.module.configuration.ConfigActivity;
import com.evdeto.ui.module.configuration.HelpActivity;
import com.evdeto.ui.module.mycenter.AccountConfigActivity;
import com.evdeto.ui.module.mycenter.AccountManagerActivity;
import com.evdeto.ui.module.mycenter.FeedBackActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SettingsTest extends SettingsTestBase {

    @Test
    public void eachRowOpensItsScreen() {
        ConfigActivity config = openSettings("13800001001");
        open(config, R.id.account_manager, AccountManagerActivity.class);
        open(config, R.id.third_manager, AccountConfigActivity.class);
        open(config, R.id.aboutLeL, AboutLelActivity.class);
        open(config, R.id.feedBackL, FeedBackActivity.class);
        open(config, R.id.helpL, HelpActivity.class);

        config.findViewById(R.id.leLCommentL).performClick();
        // The rating row opens no screen of the app, so its intent is read directly: a VIEW of the
        // store page for the app's package name.
        Intent market = awaitStarted(config);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.evdeto", market.getDataString());
    }
}
