/*
 * Saves a file sent by a web page through the JS bridge. On a TaskExecutor thread, the call's JSON
 * is parsed into SaveParams, which splits rawData into a header and a payload, takes the file name
 * from the header and decodes the payload. LocalFileWriter then writes the bytes with a
 * description built from a prefix and the current time. SUCCESS is answered with onSuccess, FAIL
 * with error -1, any other result with -2, and any Throwable with -3. Every reply is posted to the
 * UI thread.
 */
package com.kwad.components.core.webview.jshandler.bridge;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.UiThreadUtils;
import com.mv.bl.TextDecoder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class LocalSaveHandler implements WebHandler {
    private final WeakReference<Context> contextRef;
    /**
     * One static formatter shared by every instance. It stamps the current time into the write
     * description.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decodeString(new byte[]{}, 215));

    @KsJson
    public static class SaveParams extends JsonModel {
        private byte[] decodedData;
        private String fileName;
        public String rawData;

        @Override // com.kwad.sdk.core.response.model.JsonModel
        public void afterParseJson(@Nullable JSONObject jsonObject) {
            super.afterParseJson(jsonObject);
            String[] parts = this.rawData.split(TextDecoder.decodeString(new byte[]{}, 191));
            // With fewer than two parts, both fileName and decodedData stay null. Parts after the
            // second are ignored.
            if (parts.length >= 2) {
                String header = parts[0];
                if (header.startsWith(TextDecoder.decodeString(new byte[]{}, 112))) {
                    // Drops the first five characters of the header. A 12-character header gives a
                    // 7-character name. If the prefix doesn't match, fileName stays null, but the
                    // payload is still decoded.
                    this.fileName = header.substring(5);
                }
                this.decodedData = com.kwad.sdk.core.codec.CodecFactory.getDecoder().decode(parts[1]);
            }
        }

        public final byte[] getDecodedData() {
            return this.decodedData;
        }

        public final String getFileName() {
            return this.fileName;
        }
    }

    /**
     * Static relay so the anonymous runnable in handleJsCall can reach the private onSuccess.
     */
    public static void notifySuccess(LocalSaveHandler localSaveHandler, ResponseCallback responseCallback) {
        localSaveHandler.onSuccess(responseCallback);
    }

    /**
     * Logs, then replies on the UI thread. A null callback is skipped there.
     */
    private void onSuccess(final ResponseCallback responseCallback) {
        Log2.debug(TextDecoder.decodeString(new byte[]{}, 117), TextDecoder.decodeString(new byte[]{}, 4) + responseCallback);
        UiThreadUtils.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ResponseCallback callback = responseCallback;
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Static relay to the private reportError, passing the message and code on unchanged.
     */
    public static void notifyError(LocalSaveHandler localSaveHandler, ResponseCallback responseCallback, String message, int code) {
        localSaveHandler.reportError(responseCallback, message, code);
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void handleJsCall(final String data, @NonNull final ResponseCallback responseCallback) {
        final Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        // Parsing, decoding and file I/O run off the calling thread. The reply comes back later
        // through the UI-thread posts.
        TaskExecutor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                try {
                    SaveParams saveParams = new SaveParams();
                    // Malformed JSON throws here and ends in the -3 branch.
                    saveParams.parseJson(new JSONObject(data));
                    Log2.debug(StringDecoder.decodeString(new byte[]{}, 160), TextDecoder.decodeString(new byte[]{}, 48) + saveParams.getFileName());
                    String description = TextDecoder.decodeString(new byte[]{}, 236) + LocalSaveHandler.getDateFormat().format(new Date());
                    // A null file name or null bytes from SaveParams go to the writer unchanged.
                    LocalWriteResult writeResult = LocalFileWriter.writeFile(context, saveParams.getFileName(), saveParams.getDecodedData(), description);
                    // Calling equals on the constant means a null result falls to the else branch.
                    // Because null is not FAIL either, it is reported as -2.
                    if (LocalWriteResult.SUCCESS.equals(writeResult)) {
                        LocalSaveHandler.notifySuccess(LocalSaveHandler.this, responseCallback);
                    } else {
                        if (!LocalWriteResult.FAIL.equals(writeResult)) {
                            LocalSaveHandler.notifyError(LocalSaveHandler.this, responseCallback, StringDecoder.decodeString(new byte[]{}, 52), -2);
                            return;
                        }
                        LocalSaveHandler.notifyError(LocalSaveHandler.this, responseCallback, TextDecoder.decodeString(new byte[]{}, 250), -1);
                    }
                } catch (Throwable throwable) {
                    // The reply message is a fixed prefix joined with the Throwable's message. If
                    // that message is null, the text "null" is appended.
                    LocalSaveHandler.notifyError(LocalSaveHandler.this, responseCallback, TextDecoder.decodeString(new byte[]{}, 2) + throwable.getMessage(), -3);
                }
            }
        });
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * Logs the message, then delivers code and message to the callback on the UI thread if the
     * callback is non-null.
     */
    private void reportError(final ResponseCallback responseCallback, final String message, final int code) {
        Log2.debug(TextDecoder.decodeString(new byte[]{}, 48), StringDecoder.decodeString(new byte[]{}, 251) + message);
        UiThreadUtils.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ResponseCallback callback = responseCallback;
                if (callback != null) {
                    callback.onError(code, message);
                }
            }
        });
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 34);
    }

    /**
     * Nothing to release, because the Context is held weakly.
     */
    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void onDestroy() {
    }

    public LocalSaveHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}
