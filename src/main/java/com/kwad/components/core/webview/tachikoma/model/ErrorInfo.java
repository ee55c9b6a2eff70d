/*
 * Holds status and error data. Six checks compare the status string with decoded constants, and a
 * helper reads errorReason as a number. Every check uses TextUtils.equals, so a null status makes
 * each of them false instead of throwing.
 */
package com.kwad.components.core.webview.tachikoma.model;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.base.JsonModel;
import com.mv.bl.StringDecoder;

@KsJson
public class ErrorInfo extends JsonModel {
    public int errorCode;
    public String errorReason;
    public int resultCode;
    public String status;

    /**
     * Exact, case-sensitive comparison; the six is-methods differ only in the decoded constant
     * they compare with.
     */
    public final boolean isFailed() {
        return TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 138), this.status);
    }

    public final boolean isSucceeded() {
        return TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 106), this.status);
    }

    public final boolean isPending() {
        return TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 35), this.status);
    }

    public final boolean isCanceled() {
        return TextUtils.equals(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 123), this.status);
    }

    public final boolean isRetryable() {
        return TextUtils.equals(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 34), this.status);
    }

    public final boolean isExpired() {
        return TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 182), this.status);
    }

    // Returns 0 when the reason is not a number.
    public final int parseErrorReason() {
        try {
            // The reason is parsed as a long and then cast, so values past the int range keep only
            // their low 32 bits; for example "4294967297" yields 1. A null or non-numeric reason
            // throws NumberFormatException and gives 0.
            return (int) Long.parseLong(this.errorReason);
        } catch (NumberFormatException e) {
            Log2.printStackTrace(e);
            return 0;
        }
    }
}
