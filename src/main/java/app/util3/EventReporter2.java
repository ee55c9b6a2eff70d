/*
 * Sends reports through the shared ReportSenderHolder.sender and does nothing when no sender is
 * set. reportEvent puts the given string into the caller's own map, which the caller then sees
 * changed, before sending it. reportStatus builds a new map holding the string and a 1 or 0 flag.
 */
package app.util3;

import android.content.Context;

import com.mv.bl.StringDecoder;
import com.quararo.ads.AdNativeSdk;

import java.util.HashMap;

import app.ads.sdk.internal.modules.ReportSenderHolder;

public class EventReporter2 {
    public static void reportEvent(Context context, String str, HashMap<String, String> hashMap) {
        if (ReportSenderHolder.sender != null) {
            hashMap.put(app.util3.StringCodec.decodeString(new byte[]{}, 26), str);
            ReportSenderHolder.sender.send(context, StringDecoder.decodeString(new byte[]{}, 137), hashMap);
        }
    }

    public static void reportStatus(Context context, String str) {
        // The check runs before the sender test, so AdNativeSdk is queried even when nothing is
        // sent.
        boolean isValid = AdNativeSdk.isValid(str);
        if (ReportSenderHolder.sender != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(app.util3.StringCodec.decodeString(new byte[]{}, 54), str);
            hashMap.put(StringDecoder.decodeString(new byte[]{}, 5), "" + (isValid ? 1 : 0));
            ReportSenderHolder.sender.send(context, StringDecoder.decodeString(new byte[]{}, 64), hashMap);
        }
    }
}
