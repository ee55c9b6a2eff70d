/*
 * Receives crash SDK callbacks through ICrashClient. Most callbacks only log through LogHelper.
 * onLogGenerated also forwards the message to AnalyticsHelper.reportError, and onBeforeUploadLog
 * hands back its file untouched. onGetCallbackInfo reads a string list, a UMCrashCallback and a
 * Context from static fields of a class loaded by name. Depending on msg, it returns a string from
 * a reflected static method, the callback's output limited near 256 bytes, or a JSON summary of
 * the list, and null on failure.
 */
package app.crash.report;

import android.content.Context;
import android.util.Log;

import com.app.analytics.AnalyticsHelper;
import com.mv.bl.StringDecoder;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;

import app.util3.LogHelper;
import app.util.text.codec.impl.StringCodec;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashReportClient implements ICrashClient {
    @Override
    public void onAddCrashStats(String msg, int type, int reportThread) {
        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 237),
                StringCodec.decode(new byte[]{}, 200) + msg + StringCodec.decode(new byte[]{}, 170) + type
                + StringCodec.decode(new byte[]{}, 253) + reportThread);
    }

    @Override
    public void onCrashRestarting(boolean restart) {
        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 125),
                StringCodec.decode(new byte[]{}, 144) + restart);
    }

    @Override
    public void onLogGenerated(File file, String msg) {
        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 106),
                StringCodec.decode(new byte[]{}, 22) + msg + StringCodec.decode(new byte[]{}, 66) + file.toString());
        // Only msg is reported here; the log file is just logged.
        AnalyticsHelper.reportError(msg);
    }

    @Override
    public File onBeforeUploadLog(File file) {
        return file;
    }

    @Override
    public void onClientProcessLogGenerated(String originalFile, File newFile, String stackTrace) {
    }

    @Override
    public String onGetCallbackInfo(String msg, boolean isNative) {
        String ret = null;
        UMCrashCallback callback = null;
        ArrayList<String> listInfo = null;
        Context userContext = null;
        try {
            // Static fields of another class are read by reflection.
            Class<?> self = Class.forName(StringDecoder.decodeString(new byte[]{}, 3));
            Field field = self.getDeclaredField(StringDecoder.decodeString(new byte[]{}, 48));
            field.setAccessible(true);
            // The cast checks only that the value is an ArrayList; a value of another type throws
            // ClassCastException, which the catch below turns into a null result.
            listInfo = (ArrayList<String>) field.get(null);

            field = self.getDeclaredField(StringCodec.decode(new byte[]{}, 116));
            field.setAccessible(true);
            callback = (UMCrashCallback) field.get(null);

            field = self.getDeclaredField(StringCodec.decode(new byte[]{}, 211));
            field.setAccessible(true);
            userContext = (Context) field.get(null);

            // A null list makes listInfo.size() throw here, and the catch then returns null.
            LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 199),
                    StringCodec.decode(new byte[]{}, 20) + listInfo.size() + StringCodec.decode(new byte[]{}, 54)
                    + callback + StringCodec.decode(new byte[]{}, 119) + userContext);

            // When msg equals this first constant, control leaves the try and builds the JSON
            // below; every other msg returns from inside this block.
            if(!StringCodec.decode(new byte[]{}, 90).equals(msg)) {
                if(StringDecoder.decodeString(new byte[]{}, 27).equals(msg)) {
                    Method getSecActiveInfo = self.getDeclaredMethod(StringDecoder.decodeString(new byte[]{}, 23), Context.class);
                    getSecActiveInfo.setAccessible(true);
                    // The reflected method is static, so invoke takes null as receiver and the
                    // Context read above as its argument.
                    String secInfo = (String) getSecActiveInfo.invoke(null, userContext);
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 206),
                            StringCodec.decode(new byte[]{}, 186) + secInfo);
                    return secInfo;
                } else if(StringCodec.decode(new byte[]{}, 191).equals(msg)) {
                    if(null != callback) {
                        String tmp = callback.onCallback();
                        if(null == tmp) {
                            return ret;
                        } else {
                            // Size is measured in bytes of the trimmed string. For example, 300
                            // bytes exceeds 256, so tmp goes to splitByByte with 256, while 200
                            // bytes returns tmp as it is.
                            if(tmp.trim().getBytes().length > 256) {
                                tmp = UMCrashUtils.splitByByte(tmp, 256);
                            }
                            return tmp;
                        }
                    } else {
                        return ret;
                    }
                } else {
                    return ret;
                }
            }
        } catch (Throwable e) {
            // Any failure in the reflection, casts or calls above ends here with ret, which is
            // still null.
            e.printStackTrace();
            LogHelper.debugPlain(StringCodec.decode(new byte[]{}, 154), StringDecoder.decodeString(new byte[]{}, 2) + e);
            return ret;
        }

        try {
            // A null or empty list returns null rather than a JSON object with an empty array.
            if(null != listInfo && listInfo.size() > 0) {
                JSONObject map = new JSONObject();
                map.put(StringDecoder.decodeString(new byte[]{}, 66), 0);
                map.put(StringDecoder.decodeString(new byte[]{}, 202), StringCodec.decode(new byte[]{}, 99));

                JSONArray array = new JSONArray();
                for(int i=0; i<listInfo.size(); i++) {
                    String tmp = listInfo.get(i);
                    // Null entries are skipped, so three entries with one null give an array of
                    // two objects.
                    if(null != tmp) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(StringDecoder.decodeString(new byte[]{}, 82), tmp);
                        array.put(jsonObject);
                    }
                }
                map.put(StringCodec.decode(new byte[]{}, 16), array);
                ret = map.toString();
            } else {
                return ret;
            }
        } catch (Throwable e) {
            // A JSON error yields null, the same as having no list.
            return null;
        }

        try {
            // A failure while logging is ignored, so the ret already built is still returned.
            Log.i(StringDecoder.decodeString(new byte[]{}, 128), StringDecoder.decodeString(new byte[]{}, 155) + ret);
        } catch (Throwable e1) {
        }
        return ret;
    }
}
