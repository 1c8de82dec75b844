package com.evdeto.configuration;

import android.app.Activity;
import android.content.Intent;

import com.evdeto.AppTestBase;
import com.evdeto.R;
import com.evdeto.ui.module.configuration.ConfigActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Reaches the settings screen as a user does: log in, the "me" tab, the settings icon. */
abstract class SettingsTestBase extends AppTestBase {

    static ConfigActivity openSettings(String phone) {
        logIn(phone, "secret1");
        MyCenterActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        main.findViewById(R.id.mycenterL).performClick();
        return open(main, R.id.config, ConfigActivity.class);
    }

    /** Clicks the view and starts the screen it opens, which must be of the given class. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        Intent next = awaitStarted(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(next);
    }
}
