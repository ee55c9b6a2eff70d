package app.display.insets;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J28: a window not yet attached (an activity in onCreate) has no cutout to report. */
@RunWith(RobolectricTestRunner.class)
public class NotchCompatTest {

    @Test
    public void anActivityNotYetShownHasNoNotch() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        assertFalse(NotchCompat.hasNotch(activity));
    }
}
