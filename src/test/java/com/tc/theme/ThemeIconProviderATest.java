package com.tc.theme;

import static org.junit.Assert.assertNotNull;

import app.widget.icon.AdParamListener;
import com.u.skin.ThemeIconProviderB;
import com.w.icon.ThemeIconProviderC;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J17: each theme gives an icon that the app can load from its resources.
@RunWith(RobolectricTestRunner.class)
public class ThemeIconProviderATest {
    @Test
    public void eachThemeIconLoads() {
        for (AdParamListener theme : new AdParamListener[] {
                new ThemeIconProviderA(), new ThemeIconProviderB(), new ThemeIconProviderC()}) {
            assertNotNull(RuntimeEnvironment.getApplication().getDrawable(theme.getIconResId()));
        }
    }
}
