/*
 * Bridges a system-delivered broadcast into the app's in-process LocalBroadcastManager: each
 * received intent is logged at debug level, then a fresh intent is sent locally.
 */
package com.bd.sdk.openadsdk.api.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.codec.strings.common.util.StringDecoder;

public class LogBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(StringDecoder.decodeString(new byte[]{}, 92), com.mv.bl.StringDecoder.decodeString(new byte[]{}, 160) + intent);
        // The new intent carries only a decoded action, so local receivers learn that a broadcast
        // arrived but get none of its extras.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecoder.decodeString(new byte[]{}, 19)));
    }
}
