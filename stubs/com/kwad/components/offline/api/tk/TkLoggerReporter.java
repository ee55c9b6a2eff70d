// Stand-in for the Kuaishou ad SDK (not part of this source): logs the load steps of the TK engine.
package com.kwad.components.offline.api.tk;

import com.kwad.sdk.core.log.Log2;

import org.json.JSONObject;

public final class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();

    public static TkLoggerReporter get() {
        return INSTANCE;
    }

    public void reportTKSODownload(String stage, JSONObject msg) {
        Log2.debug(stage, String.valueOf(msg));
    }

    public void reportTKSOLoad(String stage, JSONObject msg) {
        Log2.debug(stage, String.valueOf(msg));
    }
}
