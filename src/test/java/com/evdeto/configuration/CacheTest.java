/*
 * Writes a 1536-byte file into the app's cache directory, opens settings and checks the cache size
 * shown. It then checks that clearing is refused with a toast until the storage permission is
 * granted. Once it is granted, the whole cache directory is removed and the size reads 0B.
 */
package com.evdeto.configuration;

import android.Manifest;
import android.widget.TextView;

import com.evdeto.Config;
import com.evdeto.R;
import com.evdeto.ui.module.configuration.ConfigActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CacheTest extends SettingsTestBase {

    @Test
    public void clearingTheCacheNeedsTheStoragePermissionThenShowsTheNewSize() throws IOException {
        File avatar = new File(Config.getCachePath(), "avatars/a.png");
        avatar.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            // 1536 bytes is 1.5 × 1024, which the page shows as 1.50KB.
            out.write(new byte[1536]);
        }
        ConfigActivity config = openSettings("13800001002");
        TextView size = (TextView) config.findViewById(R.id.flowTxt);
        assertEquals("1.50KB", size.getText().toString());

        config.findViewById(R.id.deleteCacheL).performClick();
        await("the refusal", () -> config.getString(R.string.no_permission).equals(ShadowToast.getTextOfLatestToast()));
        // The refused clear leaves the file untouched.
        assertTrue(avatar.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        config.findViewById(R.id.deleteCacheL).performClick();
        await("the new size", () -> "0B".equals(size.getText().toString()));
        // The directory itself is gone, not just emptied.
        assertFalse(new File(Config.getCachePath()).exists());
    }
}
