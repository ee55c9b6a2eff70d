package app.ads.sdk;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.velraria.DeviceInfo;
import com.mv.bl.StringDecoder;
import com.welrinex.stats.StatsReporter;

import app.net.http.HttpApi;
import sdk.base.lib.common.task.TaskExecutor;
import app.util3.InstallTimeTracker;
import app.util3.LogHelper;
import app.util3.MmkvPrefs;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public final class EventReporter {

    private static long startTime = 0L;
    private static int lastLevel = -1;

    private EventReporter() {
    }

    public static void send(String action, Map<String, String> raw, boolean s) {
        var attrs = new HashMap<String, String>();
        if (raw != null) {
            for (var k : raw.keySet()) {
                attrs.put(k, raw.get(k));
            }
        }
        String logPrefix = StringDecoder.decode(new byte[]{}, 204);
        String logMessage = logPrefix + action;
        String logTag = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 248);
        LogHelper.debugWithTrace(logTag, logMessage);
        StatsReporter.trackEventObject(action, new HashMap<String, Object>(attrs));
    }

    public static void logAtLevel(int level) {
        if (level <= lastLevel) {
            return;
        }
        lastLevel = level;
        if (startTime == 0L) {
            startTime = System.currentTimeMillis();
        }
        String event = "";
        switch (lastLevel) {
            case 1:
                event = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 85);
                break;
            case 2:
                event = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 131);
                break;
            case 3:
                event = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 31);
                break;
        }

        if (event.length() > 0) {
            var extras = new ArrayMap<String, String>(1);
            String abi = Build.CPU_ABI;
            String abiKey = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 175);
            extras.put(abiKey, abi);
            String adId = DeviceInfo.getDeviceId();
            String deviceIdKey = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 89);
            extras.put(deviceIdKey, adId);
            // Time since the first call, capped at ten minutes and rounded down to 100 ms
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 600000L) {
                elapsed = 600000L;
            } else if (elapsed < 0) {
                elapsed = -1;
            } else {
                elapsed = elapsed / 100 * 100;
            }
            String strElapsed = elapsed + "";
            String elapsedKey = StringDecoder.decode(new byte[]{}, 154);
            extras.put(elapsedKey, strElapsed);

            if (event.equals(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 81))) {
                String extraEvent = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 161);
                report(extraEvent, extras);
            }

            report(event, extras);

            String checkedEvent = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 173);
            if (TextUtils.equals(event, checkedEvent)) {
                String readKey = StringDecoder.decode(new byte[]{}, 165);
                int storedFlag = MmkvPrefs.getInt3(readKey, 0);
                if (storedFlag == 0) {
                    HashMap<String, String> params = new HashMap<>();
                    long duration = InstallTimeTracker.sharedInstance().millisSinceInstall();
                    String durationStr = duration + "";

                    String durationKey = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 92);
                    params.put(durationKey, durationStr);

                    String writeKey = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 135);
                    MmkvPrefs.putInt3(writeKey, 1);
                    String followUpEvent = StringDecoder.decode(new byte[]{}, 107);
                    report(followUpEvent, params);
                }
            }
        }
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void fetch(String url, ResultCallback callback) {
        String logPrefix = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 231);
        String logMessage = logPrefix + url;
        String logTag = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 63);
        LogHelper.debugWithTrace(logTag, logMessage);
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                var api = new HttpApi();
                var rsp = api.postString(url, "");
                if (rsp.getCode() == HttpURLConnection.HTTP_OK) {
                    String bodyPrefix = StringDecoder.decode(new byte[]{}, 216);
                    String bodyMessage = bodyPrefix + rsp.getText();
                    String bodyTag = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 216);
                    LogHelper.debugWithTrace(bodyTag, bodyMessage);
                    if (null != callback) {
                        callback.onResult(rsp.getText());
                    }
                } else {
                    if (null != callback) {
                        callback.onResult("");
                    }
                    String errorTag = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 47);
                    String errorMessage = app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 115);
                    LogHelper.debugWithTrace(errorTag, errorMessage);
                }
            }
        });
    }

    public static void reportKey(String action) {
        reportKeyValue(action, action);
    }

    public static void report(String action, Map<String, String> attrs) {
        boolean s = false;
        send(action, attrs, s);
    }

    public static void reportKeyValue(String action, String val) {
        var attrs = new ArrayMap<String, String>(1);
        attrs.put(action, val);
        report(action, attrs);
    }

    public interface ResultCallback {
        void onResult(String rsp);
    }

}
