/*
 * Answers a page call with the current height from a HeightProvider. The height is wrapped in a
 * HeightResult, whose toJson writes a single height field.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.text.decoder.ByteStringDecoder;

import org.json.JSONObject;

public final class ViewHeightHandler extends BaseTachikomaHandler {
    private final HeightProvider heightProvider;

    public static final class HeightResult
            implements JsonModel {
        public int height;

        @Override
        public final JSONObject toJson() {
            JSONObject json = new JSONObject();
            JsonUtils.putValue(json, ByteStringDecoder.decodeString(new byte[]{}, 157), height);
            return json;
        }

        /**
         * parseJson is empty because the result is only sent to the page.
         */
        @Override
        public final void parseJson(@Nullable JSONObject jSONObject) {
        }
    }

    public interface HeightProvider {
        /**
         * The annotation expects the main thread. handleJsCall calls getHeight directly without
         * switching threads, so the bridge must invoke it there.
         */
        @MainThread
        int getHeight();
    }

    public ViewHeightHandler(HeightProvider heightProvider) {
        this.heightProvider = heightProvider;
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        final HeightResult heightResult = new HeightResult();
        // With a null provider the page gets no reply at all.
        if (heightProvider != null) {
            heightResult.height = heightProvider.getHeight();
            responseCallback.onSuccess(heightResult);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return ByteStringDecoder.decodeString(new byte[]{}, 117);
    }

    @Override
    public final void onDestroy() {
    }
}
