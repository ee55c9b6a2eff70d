package com.kwad.components.core.webview.jshandler.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J38: the bridge hands a page's call to its handler, which does the work and answers through the callback.
@RunWith(RobolectricTestRunner.class)
public class ToastHandlerTest {
    private final StringBuilder answers = new StringBuilder();
    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(JsonModel result) {
            answers.append("ok;");
        }

        @Override
        public void onError(int code, String message) {
            answers.append("error ").append(code).append(';');
        }
    };

    @Test
    public void callCopiesTheTextAndAnswersSuccess() {
        Context context = RuntimeEnvironment.getApplication();
        ToastHandler.ToastParams params = new ToastHandler.ToastParams();
        params.text = "coupon 42";

        new ToastHandler(context).handleJsCall(params.toJson().toString(), callback);

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("coupon 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("ok;", answers.toString());
    }

    @Test
    public void unreadableCallOrLostPageGetsNoAnswer() {
        Context context = RuntimeEnvironment.getApplication();
        new ToastHandler(context).handleJsCall("not json", callback);
        new ToastHandler(null).handleJsCall("{}", callback);

        assertEquals("", answers.toString());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNull(clipboard.getPrimaryClip());
    }
}
