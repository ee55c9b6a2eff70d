// Stand-in for the Kuaishou ad SDK (not part of this source): tells its listeners when the SDK config is ready.
// The config is local here (no config server), so it is ready at once.
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.SdkConfigData;

public final class ConfigRequestManager {
    public interface Listener {
        void onConfigReceived(@NonNull SdkConfigData configData);

        void onConfigReady();
    }

    public static void addListener(Listener listener) {
        listener.onConfigReady();
    }
}
