// Stands in for the Kuaishou ad SDK (not part of this source): wraps an action report for sending. The stand-in
// reaches no server: it encodes in Base64 and logs what it would send.
package com.kwad.sdk.report;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class ReportCodec {
    public static String encode(String payload) {
        return payload == null ? "" : Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void send(String url, Map<String, String> headers, String body) {
        Log.d("KsAdAction", "request to '" + url + "': " + body);
    }
}
