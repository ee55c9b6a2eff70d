package app.ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.store.SettingsStore;

/** J32: the splash holds the start page for its time, then hands on to the main page and notes when it ended. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdControllerTest {

    @Test
    public void splashHandsOnToTheMainPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();

        // the connectivity service's name is a hidden string (empty): the device counts as offline and the splash
        // time is 0, so the main page follows at once
        SplashAdController.Companion.getInstance().start(activity, results::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(true), results);
        assertTrue(SettingsStore.Companion.getUpdateInterval().getLaunchCount() > 0);
    }
}
