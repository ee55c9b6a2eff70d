package com.kwad.sdk.appcontext;

import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;

import com.kwad.sdk.core.lifecycle.ActivityCallbackHub;
import com.kwad.sdk.service.ServiceProvider;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextUtilsTest {
    private static void clear(Class<?> type) throws Exception {
        Field application = type.getDeclaredField("application");
        application.setAccessible(true);
        application.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        clear(ContextUtils.class);
        ServiceProvider.init(RuntimeEnvironment.getApplication());
    }

    // with no application to be found anywhere, getApplication2 answers null
    @Test
    public void noApplicationFoundGivesNull() throws Exception {
        clear(ContextUtils.class);
        clear(ActivityCallbackHub.class);
        ServiceProvider.init(new ContextWrapper(null) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        });

        assertNull(ContextUtils.getApplication2());
    }
}
