package com.muf.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.activity.manager.ActivityStackManager;
import app.ui.fragment.PageFragment;
import com.daldavel.ExitConfirmActivity;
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
     * The main page then puts its entry fragment in place; its resume stops at a hidden string (the name of
     * the binding's inflate method, which BaseBindingFragment looks up by reflection).
     */
    @Test
    public void launcherOpensMainPageWithEntryFragment() {
        Intent launch = Start.entryIntent();
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        // the app's start registered ActivityStackManager's tracking: the launched activity is the top of the stack
        assertSame(launcher, ActivityStackManager.ActivityHelper.getTopActivity());

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.daldavel.ExitConfirmActivity", next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // The main page puts its entry fragment (FragmentSelector) in place when it starts.
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(ExitConfirmActivity.class, next).create().start().get();
        assertEquals(PageFragment.class, main.getSupportFragmentManager().getFragments().get(0).getClass());
    }
}
