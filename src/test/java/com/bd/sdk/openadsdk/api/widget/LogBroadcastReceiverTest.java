package com.bd.sdk.openadsdk.api.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J41: the manifest's log receiver hands each broadcast it gets on inside the app as a local broadcast
// (its action is a hidden string, empty here).
@RunWith(RobolectricTestRunner.class)
public class LogBroadcastReceiverTest {
    @Test
    public void relaysWhatItReceivesAsALocalBroadcast() {
        Context app = RuntimeEnvironment.getApplication();
        List<Intent> relayed = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed.add(intent);
            }
        }, new IntentFilter(""));

        app.sendBroadcast(new Intent(app, LogBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, relayed.size());
    }
}
