/*
 * Sends ad information to a report sender and tracks a daily reset. uploadAdInfo reads a field
 * from a JSON config, treats it as a JSON object, adds the given json string under one key and
 * passes the result to ReportSenderHolder.sender. The first upload that finds a sender also
 * registers a listener that only logs ad messages. checkDailyReset compares a stored timestamp
 * with the current time and, once a day has passed, zeroes a stored integer and records the new
 * time.
 */
package ads.box.config;

import android.text.TextUtils;

import com.mv.bridge.StringDecryptor;

import app.box.core.common.report.Callbacks.AdErrorCode;
import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.util3.LogHelper;
import app.util3.MmkvPrefs;

import org.json.JSONObject;

public class BoxAdManager {
    private static String tag = "BoxAdUtil";

    /**
     * Created lazily by initListener and registered once, because uploadAdInfo only builds it
     * while this field is null.
     */
    private static AdErrorCode listener;

    private static void initListener() {
        listener = new AdErrorCode() {

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdMessage(String msg) {
                LogHelper.debugWithTrace(BoxAdManager.getTag(), StringDecryptor.decryptToString(new byte[]{}, 121) + msg);
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onAdError(int errCode) {

            }

            @Override
            public void onAdClosed() {

            }
        };
        ReportSenderHolder.sender.addListener(listener);
    }

    public static String getTag() {
        return tag;
    }

    public static void checkDailyReset() {
        // The stored value is a timestamp in milliseconds; with the default 0 the first call
        // always resets.
        long count = MmkvPrefs.getLong3(StringDecryptor.decryptToString(new byte[]{}, 78), 0);
        long now = System.currentTimeMillis();
        // 24*60*60*1000 = 86,400,000 fits in an int and is widened when added to the long; if the
        // clock moves backwards, no reset happens until the stored time plus a day is reached
        // again.
        if (now >= count + 24 * 60 * 60 * 1000) { // 24 hours
            MmkvPrefs.putInt3(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 176), 0);
            MmkvPrefs.putLong3(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 207), now);
        }
    }



    public static void uploadAdInfo(String json, String config) {
        // A null config is logged and ignored; an empty config is logged together with the payload
        // and then ignored.
        if (config == null) {
            LogHelper.debugWithTrace(tag, app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 126));
            return;
        }
        LogHelper.debugWithTrace(tag, StringDecryptor.decryptToString(new byte[]{}, 168) + json + app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 175) + config);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            JSONObject jConfig = new JSONObject(config);
            String json1 = jConfig.optString(StringDecryptor.decryptToString(new byte[]{}, 46), app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 131));
            // A field equal to this value ends the upload without sending; any other value must
            // parse as a JSON object or the catch below logs the error.
            if (json1.equals(StringDecryptor.decryptToString(new byte[]{}, 176))) {
                return;
            }

            JSONObject jUpload = new JSONObject(json1);
            jUpload.put(StringDecryptor.decryptToString(new byte[]{}, 150), json);

            if (ReportSenderHolder.sender == null) {
                LogHelper.debugWithTrace(tag, app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 110));
                return;
            }
            // Registered only once a sender exists, so an upload that returns early never adds the
            // listener.
            if (listener == null) {
                initListener();
            }

            LogHelper.debugWithTrace(tag, app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 23) + jUpload);
            ReportSenderHolder.sender.send(jUpload.toString());
        } catch (Exception e) {
            // Any parse or send failure is only logged; the caller gets no signal.
            LogHelper.debug(tag, StringDecryptor.decryptToString(new byte[]{}, 169) + e);
        }
    }

}
