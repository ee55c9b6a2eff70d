package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/** J15: a scheduled job hands the intent it carries on as a local broadcast. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastJobServiceTest {

    // The job's keys and action are hidden strings: "" here, on both sides.
    private static JobParameters jobWith(Bundle transientExtras) throws Exception {
        Constructor<?> widest = null;
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            boolean fromParcel = c.getParameterCount() == 1;
            if (!fromParcel && (widest == null || c.getParameterCount() > widest.getParameterCount())) widest = c;
        }
        Object[] args = new Object[widest.getParameterCount()];
        Class<?>[] types = widest.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            args[i] = types[i] == boolean.class ? (Object) false : types[i] == int.class ? (Object) 0 : types[i] == long.class ? (Object) 0L : null;
        }
        widest.setAccessible(true);
        JobParameters params = (JobParameters) widest.newInstance(args);
        ReflectionHelpers.setField(params, "transientExtras", transientExtras);
        return params;
    }

    @Test
    public void jobForwardsItsIntentAsLocalBroadcast() throws Exception {
        BroadcastJobService service = Robolectric.buildService(BroadcastJobService.class).create().get();
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(""));
        Bundle extras = new Bundle();
        extras.putParcelable("", new Intent("wake.target"));

        assertTrue(service.onStartJob(jobWith(extras)));
        assertFalse(service.onStartJob(jobWith(new Bundle())));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals("wake.target", ((Intent) received.get(0).getParcelableExtra("")).getAction());
    }
}
