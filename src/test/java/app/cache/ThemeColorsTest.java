package app.cache;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.axh.mfsmxc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resources reach the app's code: the theme's attributes resolve through R to the app's colours. */
@RunWith(RobolectricTestRunner.class)
public class ThemeColorsTest {
    @Test
    public void themeColourComesFromTheAppTheme() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        assertEquals(R.color.phf, ThemeColors.getThemeColorRes(context));
        assertEquals(0xFF1E88E5, ThemeColors.getThemeColor(context));
    }
}
