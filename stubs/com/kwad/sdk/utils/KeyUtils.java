// Stands in for the Kuaishou ad SDK (not part of this source): the key its requests are sealed with. The stand-in
// shares no secret with any server: it makes its own key once and keeps it.
package com.kwad.sdk.utils;

import java.security.SecureRandom;

public final class KeyUtils {
    private static String key;

    public static synchronized String getKey(int index) {
        if (key == null) {
            key = PrefsStore.getString("ksadsdk_pref", "request_key", null);
        }
        if (key == null) {
            StringBuilder sb = new StringBuilder();
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 16; i++) {
                sb.append(Character.forDigit(random.nextInt(16), 16));
            }
            key = sb.toString();
            PrefsStore.putString("ksadsdk_pref", "request_key", key);
        }
        return key;
    }
}
