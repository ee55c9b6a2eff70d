package app.feature.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.format.UiEvents;
import app.prefs.model.KeyBase;

/** J5: the home page shows its three actions; without storage access a tap opens the access settings. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void showsItsActionsAndRefreshAsksForStorageAccess() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View refresh = fragment.binding.ivRefresh;
        assertEquals(View.VISIBLE, fragment.binding.ivDismiss.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.ivSetup.getVisibility());
        assertEquals(View.VISIBLE, refresh.getVisibility());

        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        refresh.performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
        assertSame(KeyBase.EmptyKey.INSTANCE, UiEvents.INSTANCE.getEvents().getValue());
    }
}
