// Stand-in for JPush's WakedResultReceiver (cn.jpush, not served by a registry): told when another app's push
// SDK woke this app; the intent carries the kind of wake-up.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {
    public static final String EXTRA_WAKE_TYPE = "wake_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(intent.getIntExtra(EXTRA_WAKE_TYPE, 0));
    }

    public void onWake(int wakeType) {
    }
}
