package app.ui.viewutil.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The padding set on the drawable is the padding it reports, also with a side left at zero. */
@RunWith(RobolectricTestRunner.class)
public class RoundRectDrawableTest {

    @Test
    public void reportsHorizontalPadding() {
        RoundRectDrawable drawable = RoundRectDrawable.createWithColorAndRadius(0xFF336699, 8f);
        drawable.setPadding(12, 0, 12, 0);
        Rect padding = new Rect();
        assertTrue(drawable.getPadding(padding));
        assertEquals(new Rect(12, 0, 12, 0), padding);
    }
}
