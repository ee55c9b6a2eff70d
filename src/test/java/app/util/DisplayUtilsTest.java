package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** On a screen of scaled density 2, a 14sp font is 28px, and 28px is 14sp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class DisplayUtilsTest {

    @Test
    public void convertsSpAndPxByScaledDensity() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(28, DisplayUtils.sp2px(context, 14f));
        assertEquals(14, DisplayUtils.px2sp(context, 28f));
    }
}
