// Stands in for the Kuaishou ad SDK (not part of this source): its bridge to a phone maker's OAID service,
// which is absent here: no service is supported and none answers.
package com.kwad.sdk.oaid;

import android.content.Context;

public class OADIDSDKHelper {
    public interface OaidCallback {
        void onOaidLoaded(String oaid);
    }

    public static boolean isSupport() {
        return false;
    }

    public static void getOAId(Context context, OaidCallback callback) {
    }
}
