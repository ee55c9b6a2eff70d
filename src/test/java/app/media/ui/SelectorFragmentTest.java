package app.media.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J11: the storage selector, shown for a result as the cleaner page shows it, returns the place tapped and closes. */
@RunWith(RobolectricTestRunner.class)
public class SelectorFragmentTest {
    @Test
    public void returnsTheChosenPlaceAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectorFragment selector = new SelectorFragment();
        TestObserver<Integer> result = selector.showForResult(activity.getSupportFragmentManager(), "selector").test();
        ShadowLooper.idleMainLooper();
        assertTrue(selector.getDialog().isShowing());

        selector.binding.subtitleText.performClick();
        ShadowLooper.idleMainLooper();

        result.assertValue(1);
        assertFalse(selector.isAdded());
    }
}
