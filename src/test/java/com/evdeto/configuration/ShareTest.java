/*
 * Exercises the two sharing paths: the about screen's share dialog sends the app link as text, and
 * the ranking screen on the Me tab sends a screenshot as an image. Each test clicks a platform in
 * the latest dialog and reads the ACTION_SEND intent wrapped inside the chooser that the click
 * starts.
 */
package com.evdeto.configuration;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.data.cache.UserCache;
import com.evdeto.ui.module.configuration.AboutLelActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends SettingsTestBase {

    @Test
    public void aboutShowsTheVersionAndSharesTheAppLink() {
        AboutLelActivity about = open(openSettings("13800001005"), R.id.aboutLeL, AboutLelActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.logoTxt)).getText().toString().endsWith("1.0"));

        about.findViewById(R.id.shareL).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.weixin).performClick();

        Intent chooser = awaitStarted(about);
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(about.getString(R.string.target_url)));
        assertFalse(share.isShowing());
        // Whatever dialog was shown last must also be closed, not only the share dialog.
        assertFalse(((Dialog) ShadowDialog.getLatestDialog()).isShowing());
        List<String> events = MobclickAgent.getEvents();
        // The analytics event list must end with the social event for the WeChat friends share,
        // tagged with the cached user id and the gender.
        assertEquals("onSocialEvent WEIXIN_FRIENDS usid=" + UserCache.getId() + " gender=MALE", events.get(events.size() - 1));
    }

    @Test
    public void theRankingScreenshotIsHandedOnAsAnImage() {
        logIn("13800001006", "secret1");
        MyCenterActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        main.findViewById(R.id.rankL).performClick();
        main.findViewById(R.id.shareIcon).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.qq).performClick();

        Intent send = null;
        // Drains every started intent and keeps the EXTRA_INTENT of the last chooser among them,
        // so that intents started by the earlier clicks are skipped.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
                send = started.getParcelableExtra(Intent.EXTRA_INTENT);
            }
        }
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(share.isShowing());
    }
}
