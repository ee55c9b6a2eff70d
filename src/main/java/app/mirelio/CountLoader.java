/*
 * Reads one integer field from the JSON of the SDK manager's active remote config, and logs the
 * raw JSON and the value it found. The result is 0 when there is no active config, the JSON is
 * null or empty, or parsing fails.
 */
package app.mirelio;

import android.text.TextUtils;

import com.mv.bl.StringDecoder;

import app.config3.RemoteConfig;
import app.ads.sdk.SdkManager;
import app.util3.LogHelper;

import org.json.JSONObject;

public class CountLoader {

    private static final String storageKey = app.codec.strings.StringDecoder.decodeString(new byte[]{}, 199);

    public static int loadCount() {
        RemoteConfig activeConfig = SdkManager.instance().getActiveConfig();
        int count = 0;
        if (activeConfig != null) {
            String configJson = activeConfig.getConfigJson();
            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 235),
                    StringDecoder.decodeString(new byte[]{}, 78) + configJson);
            // TextUtils.isEmpty is true for both null and "", so neither case reaches the
            // JSONObject constructor.
            if (!TextUtils.isEmpty(configJson)) {
                try {
                    JSONObject configObj = new JSONObject(configJson);
                    // optInt gives 0 when the key is absent or its value can't be read as a
                    // number, which matches the default above.
                    count = configObj.optInt(StringDecoder.decodeString(new byte[]{}, 15));
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 125),
                            StringDecoder.decodeString(new byte[]{}, 125) + count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return count;
    }
}
