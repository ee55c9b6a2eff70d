/*
 * Maintains a shared set of key strings and a few random-number helpers. loadConfig first fills
 * the public map from the key list cached in MmkvPrefs, then calls getAdKeys, which stores a
 * token, builds a request URL from a base URL and device identifiers, and fetches asynchronously.
 * The response field is decrypted with that token, cached back to MmkvPrefs and merged into the
 * map through addKeys and parseKeys. Keys are the map's keys and each value is an empty string.
 * parseJsonMap is a separate helper that turns a flat JSON object into a string map.
 */
package ads.box.config;

import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.mv.bridge.StringDecryptor;

import app.ads.sdk.SdkManager;
import app.net.http.HttpApi;
import app.net.http.HttpClientManager;
import app.net.http.HttpResponse;
import app.util3.CipherUtils;
import app.util3.AssetConfigLoader;
import app.util3.LogHelper;
import app.util3.MmkvPrefs;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {


    private static String token = "";
    public static HashMap<String, String> map = new HashMap<>();

    /**
     * Returns a value in [x, y), or 0 when x >= y, since nextInt needs a positive bound; for x=85,
     * y=99 it calls nextInt(14) and adds 85, giving 85 to 98.
     */
    public static int randomFromXtoY(int x,int y){
        if(x<y){
            return (new Random()).nextInt(y-x)+x;
        }else{
            return 0;
        }
    }

    /**
     * Picks a value from 85% up to just under 99% of i, with both bounds truncated; i=100 gives
     * 85..98, while i=1 truncates both bounds to 0 and returns 0.
     */
    public static int randomNearby(int i) {
        return randomFromXtoY((int) (i * 0.85), (int) (i * 0.99));
    }

    public static void addKeys(String ekeys) {
        parseKeys(ekeys);
    }

    public static String getToken() {
        return token;
    }

    // Requests the encrypted key list, decrypts it with the token, stores it and applies it.
    private static void getAdKeys(String andId) {
        // Set before the request because the callback reads it through getToken() when the
        // response arrives, so a later call that replaces the token changes which key decrypts an
        // earlier response.
        token = andId;
        String baseUrl = AssetConfigLoader.getBaseUrlConfig(SdkManager.instance().getApplication(), false, app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 24), app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 22));

        String url = baseUrl + StringDecryptor.decryptToString(new byte[]{}, 141);
        url = url + app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 10);
        url = url + DeviceInfo.getInstallId();
        url = url + app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 114);
        url = url + DeviceInfo.getDeviceId2();
        url = url + app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 110);
        url = url + DeviceInfo.getPackageSignature();
        url = url + StringDecryptor.decryptToString(new byte[]{}, 192);

        // Runs asynchronously, so loadConfig returns before the map is refreshed; a failure to
        // parse or decrypt is only printed, and the keys already in the map stay as they are.
        HttpClientManager.getInstance().getAsync(url, null, new HttpApi.Callback2() {
            @Override
            public void onResponse(HttpResponse response) {
                if (response.getText() != null) {
                    try {
                        String bodyStr = response.getText();
                        JSONObject dataJson = new JSONObject(bodyStr);
                        String payload = dataJson.optString(StringDecryptor.decryptToString(new byte[]{}, 94));

                        LogHelper.debugWithTrace(StringDecryptor.decryptToString(new byte[]{}, 141), app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 30) + payload);

                        // The decrypted text replaces the raw field and is what gets cached and
                        // parsed.
                        payload = CipherUtils.decryptBase64(payload, getToken());

                        MmkvPrefs.putString3(StringDecryptor.decryptToString(new byte[]{}, 249), payload);

                        LogHelper.debugWithTrace(StringDecryptor.decryptToString(new byte[]{}, 164), StringDecryptor.decryptToString(new byte[]{}, 2) + payload);
                        AdConfig.addKeys(payload);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "");
    }

    public static void loadConfig() {
        // Cached keys are applied before the network request so the map is usable while the
        // refresh is still pending.
        String keys = MmkvPrefs.getString3(StringDecryptor.decryptToString(new byte[]{}, 180), "");
        if (!TextUtils.isEmpty(keys)) {
            try {
                parseKeys(keys);
            } catch (Exception e) {
            }
        }
        getAdKeys(DeviceInfo.getDeviceId2() + app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 217));
    }

    /**
     * Same as randomNearby but between 120% and 150% of i; i=10 gives nextInt(3)+12, so 12..14.
     */
    public static int randomScaled(int i) {
        return randomFromXtoY((int) (i * 1.2), (int) (i * 1.5));
    }

    private static void parseKeys(String ekeys) {
        if (!TextUtils.isEmpty(ekeys)) {
            // Each piece becomes a map key; a repeated key is stored once, and keys already in the
            // map stay because nothing here removes them.
            String[] akeys = ekeys.split(StringDecryptor.decryptToString(new byte[]{44}, 0));
            if (akeys != null && akeys.length > 0) {
                for (String key : akeys) {
                    map.put(key, "");
                }
            }
        }
    }

    /**
     * Returns a new map; on malformed JSON the exception is printed and the entries read so far
     * are returned, while null or empty input gives an empty map.
     */
    public static HashMap<String, String> parseJsonMap(String keyJson) {
        HashMap<String, String> keyMap = new HashMap<String, String>();
        try {
            if (!TextUtils.isEmpty(keyJson)) {
                JSONObject keyObj = new JSONObject(keyJson);
                JSONArray keys = keyObj.names();
                // names() is null for an empty object
                if (keys != null) {
                    for (int i = 0; i < keys.length(); i++) {
                        // getString turns non-string values into their text, so {"a":"1","b":2}
                        // yields a→"1" and b→"2".
                        keyMap.put(keys.getString(i), keyObj.getString(keys.getString(i)));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keyMap;
    }

}
