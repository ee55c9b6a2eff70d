package app.nativead.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The native ad container takes the background colour it is given. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdContainer2Test {
    @Test
    public void setsTheBackgroundColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdContainer2 container = new NativeAdContainer2(activity);

        container.setRootViewBg(Color.RED);

        assertEquals(Color.RED, ((ColorDrawable) container.getBackground()).getColor());
    }
}
