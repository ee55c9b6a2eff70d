package com.muf.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import host.Start;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * J2: the launcher icon resolves to LauncherActivity, which hands its intent to the app's IntentHandler
     * (ActivityRouter), opens the main page ExitConfirmActivity with the launch data, and closes itself.
     * (The main page itself stops here at hidden strings: its config store's database name, its fragment's
     * binding method name.)
     */
    @Test
    public void launcherOpensMainPageAndCloses() {
        Intent launch = Start.entryIntent();
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.daldavel.ExitConfirmActivity", next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
