package com.kwad.sdk.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.af;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackingRegistrarTest {
    // A configured activity class is counted each time such an activity is created.
    @Test
    public void countsCreatedActivities() {
        ServiceProvider.init(RuntimeEnvironment.getApplication());
        d.a entry = new d.a();
        entry.aTY = Activity.class.getName();
        d info = new d();
        info.aTW = Collections.singletonList(entry);
        ActivityTrackingRegistrar.registerCallbacks(info);

        Robolectric.buildActivity(Activity.class).create();
        Robolectric.buildActivity(Activity.class).create();

        // the store name is a hidden string, "" in this build
        assertEquals(2, af.c("", Activity.class.getName(), 0));
    }
}
