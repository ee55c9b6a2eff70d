/*
 * Looks up an IP-based location once and caches it in MmkvPrefs string preferences. fetchCityInfo
 * sends an asynchronous request, parses the JSON reply and stores its city, country code and
 * client IP; the getters read string preferences back and return "" when unset. Until the callback
 * has run, the getters see no stored values, and getCountryCode falls back to the device locale's
 * country.
 */
package app.util3;

import android.text.TextUtils;

import app.codec.text.strings.decode.StringDecoder;
import app.net.http.HttpApi;
import app.net.http.HttpClientManager;
import app.net.http.HttpResponse;

import com.mv.bl.TextDecoder;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 获取IP地址城市定位工具类
 */
public class NetIpCityHelper {

    public static String TAG = "NetIpCityUtils";

    private static NetIpCityHelper instance;

    /**
     * Created on the first call and reused by every later call.
     */
    public static NetIpCityHelper getInstance() {
        if (instance == null) {
            instance = new NetIpCityHelper();
        }
        return instance;
    }

    public String getCountryCode(){
        String local = MmkvPrefs.getString3(StringDecoder.decodeString(new byte[]{}, 138), "");
        if (TextUtils.isEmpty(local)){
            // Locale.getDefault().getCountry() can itself be "" when the locale has no region.
            local = Locale.getDefault().getCountry();

        }
        return local;
    }

    public String getCity(){
        return MmkvPrefs.getString3(StringDecoder.decodeString(new byte[]{}, 221), "");
    }

    public void fetchCityInfo() {
        String countryCode = MmkvPrefs.getString3(StringDecoder.decodeString(new byte[]{}, 241), "");
        // A non-empty stored value skips the request entirely; an empty or missing one triggers a
        // new request on every call.
        if (!TextUtils.isEmpty(countryCode)) {
            return;
        }
        HttpClientManager httpClientManager = HttpClientManager.getInstance();
        // The result arrives later through the callback below; the final argument is passed to
        // getAsync as is.
        httpClientManager.getAsync(TextDecoder.decode(new byte[]{}, 150), null, new HttpApi.Callback2() {
            @Override
            public void onResponse(HttpResponse httpResponse) {
                if (!TextUtils.isEmpty(httpResponse.getText())) {
                    try {
                        JSONObject json = new JSONObject(httpResponse.getText());
                        // optString returns "" for a missing field, so absent fields are stored as
                        // empty strings.
                        String countryCode= json.optString(StringDecoder.decodeString(new byte[]{}, 241));
                        String city = json.optString(StringDecoder.decodeString(new byte[]{}, 223));
                        String clientIp = json.optString(StringDecoder.decodeString(new byte[]{}, 38));
                        MmkvPrefs.putString3(TextDecoder.decode(new byte[]{}, 119), city);
                        MmkvPrefs.putString3(TextDecoder.decode(new byte[]{}, 129), countryCode);
                        MmkvPrefs.putString3(StringDecoder.decodeString(new byte[]{}, 250), clientIp);
                        LogHelper.debug(TAG, TextDecoder.decode(new byte[]{}, 165)+ city +
                                TextDecoder.decode(new byte[]{}, 97) + countryCode +
                                TextDecoder.decode(new byte[]{}, 212) + clientIp);
                    } catch (Exception e) {
                        // A reply that is not valid JSON is logged and stores nothing.
                        e.printStackTrace();
                        LogHelper.debug(TAG, StringDecoder.decodeString(new byte[]{}, 21) + e.getMessage());
                    }
                } else {
                    // An empty reply is only logged; nothing is stored, so a later fetchCityInfo
                    // call sends the request again.
                    LogHelper.debugWithTrace(TAG, StringDecoder.decodeString(new byte[]{}, 37));
                }
            }
        }, StringDecoder.decodeString(new byte[]{}, 90));

    }

    public String getIp() {
        // Returns "" until a value has been stored under this key.
        return MmkvPrefs.getString3(StringDecoder.decodeString(new byte[]{}, 107), "");
    }
}
