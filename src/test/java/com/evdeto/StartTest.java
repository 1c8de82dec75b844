/*
 * Checks the first-launch path: the splash activity, once set up, starts MainActivity, and the
 * intent it started is then launched so the intro ViewPager on that screen can be checked for its
 * four pages.
 */
package com.evdeto;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.evdeto.ui.module.home.MainActivity;
import com.evdeto.ui.module.home.WelcomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestBase {

    @Test
    public void newUserGoesFromTheSplashToTheIntroPager() {
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        Intent next = awaitStarted(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = launch(next);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        // The adapter is read only after launch, so the pager's pages have been set up by then.
        assertEquals(4, pager.getAdapter().getCount());
    }
}
