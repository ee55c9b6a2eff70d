package ads.lifecycle.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.container.events.KeyedValue;
import app.auth.credentials.AdFilter;
import app.auth.credentials.SessionState;
import com.e.ui.AdSplashActivity;
import com.galritro.outapp.OutAppActivity;

/** J35/J32: ActivityNavigator opens the out-app ad page and the splash ad page it names. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorTest {
    private static Activity front() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void opensTheOutAppPageItNames() {
        Activity activity = front();
        ActivityNavigator.INSTANCE.launchNamedAsync(activity, "reward_page", null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OutAppActivity.class.getName(), started.getComponent().getClassName());
        // the extra's name is a hidden string (empty here)
        OutAppActivity.LaunchParams params = started.getParcelableExtra("");
        assertEquals("reward_page", params.getKey());
    }

    @Test
    public void opensTheSplashPageWithItsPlacements() {
        Activity activity = front();
        ActivityNavigator.INSTANCE.startSplash(activity, "a", "b");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdSplashActivity.class.getName(), started.getComponent().getClassName());
        assertArrayEquals(new String[] {"a", "b"}, started.getStringArrayExtra(""));
    }

    @Test
    public void aCheckedLaunchOfANameTheLoaderLacksOpensNothing() {
        Activity activity = front();
        List<KeyedValue<SessionState>> results = new ArrayList<>();

        boolean launched = ActivityNavigator.INSTANCE.launchNamedAsyncChecked(activity, "unknown_page", false, results::add);

        assertFalse(launched);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(AdFilter.FILTER_7, results.get(0).getMeta());
        assertEquals("unknown_page", results.get(0).getValue().getKey());
    }
}
