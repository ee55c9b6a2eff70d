/*
 * Receives shop item data from JavaScript as a JSON string, logs it, parses it into a
 * TKAdLiveShopItemInfo and posts delivery to the ShopItemListener on the UI thread. The listener
 * is fixed at construction, and onDestroy does nothing, so the listener stays referenced for the
 * handler's lifetime. Any Exception during logging, parsing or posting is only logged. The
 * response callback is not used.
 */
package com.kwad.components.core.webview.tachikoma.callback;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;
import com.kwad.sdk.utils.ExceptionUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class ShopItemHandler implements WebHandler {
    private ShopItemListener listener;

    public interface ShopItemListener {
        void onShopItem(TKAdLiveShopItemInfo tKAdLiveShopItemInfo);
    }

    /**
     * A null listener is allowed; the posted task checks for it before calling.
     */
    public ShopItemHandler(ShopItemListener shopItemListener) {
        this.listener = shopItemListener;
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 68);
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        try {
            // The raw string is logged before parsing, so it shows up in the log even when parsing
            // then fails.
            Log2.d(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 132), StringDecoder.decodeString(new byte[]{}, 247) + str);
            final TKAdLiveShopItemInfo tKAdLiveShopItemInfo = new TKAdLiveShopItemInfo();
            tKAdLiveShopItemInfo.parseJson(new JSONObject(str));
            // Parsing happens on the calling thread and only the listener call is posted, so the
            // listener always gets a fully parsed object.
            ExceptionUtils.postOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // The field is read when the task runs, not when it was posted.
                    if (ShopItemHandler.this.listener != null) {
                        ShopItemHandler.this.listener.onShopItem(tKAdLiveShopItemInfo);
                    }
                }
            });
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
    }

    @Override // com.kwad.sdk.core.webview.handler.WebHandler
    public final void onDestroy() {
    }
}
