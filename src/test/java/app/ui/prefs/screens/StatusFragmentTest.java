package app.ui.prefs.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import ads.container.AppConfig;
import app.resource.Resource;

import io.reactivex.rxjava3.observers.TestObserver;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J7: the status screen, shown over the content, ends with -3 when the config fails or does not come in time. */
@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest {

    @Test
    public void failedConfigEndsWithMinusThreeAndRemovesTheScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StatusFragment fragment = StatusFragment.newInstance();
        TestObserver<Integer> result = fragment.observeResult(activity.getSupportFragmentManager()).test();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isAdded());
        assertNotNull(fragment.getBinding().container.getParent());

        AppConfig.getInstance().getPrimaryData().setValue(Resource.Companion.create(Resource.Companion.getSTATUS_ERROR(), "failed"));
        shadowOf(Looper.getMainLooper()).idle();

        result.assertValue(-3);
        assertFalse(fragment.isAdded());
    }

    @Test
    public void noConfigWithinFiveSecondsEndsWithMinusThree() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StatusFragment fragment = StatusFragment.newInstance();
        TestObserver<Integer> result = fragment.observeResult(activity.getSupportFragmentManager()).test();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_900));
        result.assertNoValues();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        result.assertValue(-3);
    }
}
