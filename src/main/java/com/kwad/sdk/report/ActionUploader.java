/*
 * Sends a batch of report actions to the reporting URL in one HTTP POST. The body is the device's
 * common parameters plus the action list and a timestamp; unless plain reporting is on, it is
 * first wrapped in an envelope whose payload is encoded by ReportCodec. The callback fires only
 * when the server answers 200 with JSON whose result field equals 1. Every other outcome,
 * including exceptions, raises a static failure counter that only a success resets, and upload
 * refuses to run while that counter is above 10.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import app.codec.strings.text.impl.TextDecoder;
import com.mv.bl.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActionUploader {

    /**
     * Shared by all uploads without synchronization; a run of failures therefore counts across
     * batches, not per batch.
     */
    private static int failCount;

    public interface UploadCallback {
        void onSuccess();
    }

    @WorkerThread
    public static void upload(List<ReportAction> list, UploadCallback callback) {
        // Uploading stops once more than 10 attempts in a row have failed.
        if (failCount > 10) {
            ReportUtils.logWithTag(StringDecoder.decodeString(new byte[]{}, 110),
                    StringDecoder.decodeString(new byte[]{}, 130));
            return;
        }
        DeviceInfoProvider deviceInfo = ReportManager.getInstance().getDeviceInfo();
        Map<String, String> requestHeader = deviceInfo.getRequestHeader();
        JSONObject jsonObject = deviceInfo.getCommonParams();
        // The action list and the current time are added as two keys to the object returned by
        // getCommonParams.
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 170), list);
        JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 120), System.currentTimeMillis());
        post(deviceInfo.getReportUrl(), requestHeader, buildPayload(requestHeader, jsonObject), callback);
    }

    /**
     * Builds the envelope from the SDK version, the app id and ReportCodec.encode of the payload.
     * The envelope is also handed to ReportCodec.send with the same URL and headers before its
     * string form is returned as the POST body.
     */
    private static String buildRequest(Map<String, String> headers, String payload) {
        DeviceInfoProvider deviceInfo = ReportManager.getInstance().getDeviceInfo();
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 2),
                deviceInfo.getSdkVersion());
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 193),
                deviceInfo.getAppId());
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 65), ReportCodec.encode(payload));
        ReportCodec.send(deviceInfo.getReportUrl(), headers, jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Both readers are closed in finally even when reading throws, and the caller's own finally
     * then closes the raw stream too.
     */
    private static String readStream(InputStream inputStream) throws IOException {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader, 1024);
            return readAll(bufferedReader);
        } finally {
            ReportUtils.closeQuietly(bufferedReader);
            ReportUtils.closeQuietly(inputStreamReader);
        }
    }

    // Sends the JSON as is when plain reporting is enabled, otherwise wraps it in an encoded request.
    private static String buildPayload(Map<String, String> headers, JSONObject jsonObject) {
        return ReportManager.getInstance().getDeviceInfo().isPlainReport() ? jsonObject.toString() :
                buildRequest(headers, jsonObject.toString());
    }

    /**
     * Outcomes: a 200 with a result field of 1 resets failCount and calls back. A 200 with an
     * empty or unreadable body, a result other than 1 (optInt gives 0 when the field is missing),
     * or any other status code each add one failure. A body that is not JSON makes the JSONObject
     * constructor throw, which the Exception handler counts as a failure.
     */
    private static void post(String urlString, Map<String, String> headers, String body, UploadCallback callback) {
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        try {
            try {
                URL url = new URL(urlString);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod(StringDecoder.decodeString(new byte[]{}, 231));
                httpURLConnection.setRequestProperty(TextDecoder.decodeString(new byte[]{}, 11),
                        TextDecoder.decodeString(new byte[]{}, 188));
                // Connecting may take up to 10 s and each read up to 30 s before the attempt fails
                // into the catch block.
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.setReadTimeout(30000);
                httpURLConnection.setUseCaches(false);
                // Applied after the fixed property, so a supplied header with the same name
                // replaces it.
                applyHeaders(httpURLConnection, headers);
                httpURLConnection.connect();
                // A null or empty body sends no bytes, but the response is still read and judged.
                if (!TextUtils.isEmpty(body)) {
                    outputStream = httpURLConnection.getOutputStream();
                    outputStream.write(body.getBytes());
                    outputStream.flush();
                }
                int responseCode = httpURLConnection.getResponseCode();
                if (responseCode == 200) {
                    String response = readStreamSafely(httpURLConnection.getInputStream());
                    new StringBuilder(StringDecoder.decodeString(new byte[]{}, 12))
                            .append(response);
                    ReportUtils.logDebug();
                    if (TextUtils.isEmpty(response)) {
                        failCount++;
                        ReportUtils.logDebug();
                    } else {
                        int result = new JSONObject(response).optInt(TextDecoder.decodeString(new byte[]{}, 210));
                        if (result == 1) {
                            failCount = 0;
                            callback.onSuccess();
                        } else {
                            failCount++;
                            new StringBuilder(StringDecoder.decodeString(new byte[]{}, 80)).append(result);
                            ReportUtils.logDebug();
                        }
                    }
                } else {
                    failCount++;
                    new StringBuilder(StringDecoder.decodeString(new byte[]{}, 216)).append(responseCode);
                    ReportUtils.logDebug();
                }
                ReportUtils.disconnectQuietly(httpURLConnection);
                ReportUtils.closeQuietly(outputStream);
            } catch (Exception e) {
                failCount++;
                ReportUtils.reportError();
                ReportUtils.disconnectQuietly(httpURLConnection);
                ReportUtils.closeQuietly(outputStream);
            }
        } catch (Throwable throwable) {
            ReportUtils.disconnectQuietly(httpURLConnection);
            ReportUtils.closeQuietly(outputStream);
            throw throwable;
        }
    }

    /**
     * Does nothing when either argument is null.
     */
    private static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers == null || connection == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    private static String readAll(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        try {
            char[] buffer = new char[1024];
            while (true) {
                // read returns -1 only at end of stream; until then exactly the number of chars
                // read is copied from the buffer.
                int read = reader.read(buffer);
                if (-1 == read) {
                    return stringWriter.toString();
                }
                stringWriter.write(buffer, 0, read);
            }
        } finally {
            ReportUtils.closeQuietly(reader);
            ReportUtils.closeQuietly(stringWriter);
        }
    }

    /**
     * Turns an IOException into null, which post treats like an empty response and counts as a
     * failure.
     */
    private static String readStreamSafely(InputStream inputStream) {
        try {
            return readStream(inputStream);
        } catch (IOException e) {
            ReportUtils.reportError();
            return null;
        } finally {
            ReportUtils.closeQuietly(inputStream);
        }
    }
}
