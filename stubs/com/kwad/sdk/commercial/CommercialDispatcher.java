// Stands in for the Kuaishou ad SDK (not part of this source): hands commercial log records on. With no log
// server, the stand-in writes them to the device log.
package com.kwad.sdk.commercial;

import android.util.Log;

import com.kwad.sdk.core.JsonModel;

public final class CommercialDispatcher {
    private static final String TAG = "KsAdCommercial";

    public static void dispatch(CommercialRequestBuilder builder) {
        if (builder != null) {
            Log.d(TAG, builder.toString());
        }
    }

    public static void send(CommercialRequestBuilder builder) {
        dispatch(builder);
    }

    public static void report(JsonModel message) {
        if (message != null) {
            Log.d(TAG, message.toJson().toString());
        }
    }

    public static void reportRealtime(JsonModel message) {
        report(message);
    }

    public static void report(String category, JsonModel message) {
        if (message != null) {
            Log.d(TAG, category + " " + message.toJson());
        }
    }

    public static void reportRealtime(String category, JsonModel message) {
        report(category, message);
    }
}
