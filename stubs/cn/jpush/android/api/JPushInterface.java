// Stand-in for JPush's JPushInterface (cn.jpush, not served by a registry). It reaches no push server, so the
// device never gets a registration id: getRegistrationID answers "", as JPush does before registering.
// setDebugMode has no SDK log to switch.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Bundle;

public class JPushInterface {
    public static void setDebugMode(boolean debugMode) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    // The wake-up report goes to the push server: there is none here.
    public static void reportWakedData(Context context, Bundle extras, int wakeType) {
    }
}
