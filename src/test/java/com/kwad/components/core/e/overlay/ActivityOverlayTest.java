package com.kwad.components.core.e.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwad.sdk.core.lifecycle.ActivityCallbackHub;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ActivityOverlayTest {

    @Test
    public void overlayGoesWithItsActivityAfterAnotherActivityIsDestroyed() throws Exception {
        // the hub follows this test's application (an earlier test may have left it on another)
        Field application = ActivityCallbackHub.class.getDeclaredField("application");
        application.setAccessible(true);
        application.set(null, null);
        ServiceProvider.init(RuntimeEnvironment.getApplication());
        ActivityCallbackHub.getInstance();
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).create();
        final List<String> heard = new ArrayList<>();
        OverlayController controller = new OverlayController() {
            @Override
            public void onShow() {
                heard.add("show");
            }

            @Override
            public void onRemove() {
                heard.add("remove");
            }
        };
        assertTrue(new ActivityOverlay().showOverlay(new AdTemplate(), controller));

        other.destroy();
        shown.destroy();

        assertEquals(List.of("show", "remove"), heard);
    }
}
