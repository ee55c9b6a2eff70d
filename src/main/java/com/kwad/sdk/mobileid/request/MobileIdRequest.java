/*
 * Builds the JSON body for a request sent to the mobile-id URL. Each getBody call makes a fresh
 * request id and timestamp and signs them. It then puts the timestamp, signature, id, prefix and
 * one fixed pair into mBodyParams. The request id is a static field, so all instances share the
 * value from the latest call.
 */
package com.kwad.sdk.mobileid.request;

import android.annotation.SuppressLint;

import com.kwad.sdk.SdkUrls;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.utils.HashUtils;
import com.mv.bl.TextCipher;

import app.codec.strings.text.runtime.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public final class MobileIdRequest extends BaseRequest {

    private static String requestId;


    /**
     * Removes every occurrence of a fixed substring from the random UUID's text.
     */
    private static String randomId() {
        UUID requestId = UUID.randomUUID();
        String temp = requestId.toString();
        return temp.replace(StringDecoder.decode(new byte[]{}, 254), "");
    }

    @SuppressLint("SimpleDateFormat")
    private static String currentTime() {
        Date date = new Date();
        // A new formatter is built on each call and uses the default locale and time zone.
        SimpleDateFormat queryFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 109));
        return queryFormat.format(date);
    }

    private static String secretPrefix() {
        return StringDecoder.decode(new byte[]{}, 239);
    }

    private static String secretSuffix() {
        return StringDecoder.decode(new byte[]{}, 210);
    }

    // Signs the request over the timestamp and request id, framed by the fixed prefix and suffix.
    private static String sign(String timeStamp, String requestId) {
        // The hash covers this exact concatenation order, so changing any part or its order
        // changes the signature.
        String source = secretPrefix() + timeStamp + requestId + TextCipher.decode(new byte[]{}, 119) + secretSuffix();
        return HashUtils.hash(source);
    }

    @Override
    public final void buildBaseBody() {


    }

    @Override
    public final JSONObject getBody() {
        try {
            // The id is stored before signing so the signature and the body carry the same id.
            requestId = randomId();
            String timeStamp = currentTime();
            String sign = sign(timeStamp, requestId);
            putBody(TextCipher.decode(new byte[]{}, 26), timeStamp);
            putBody(TextCipher.decode(new byte[]{}, 242), sign);
            putBody(StringDecoder.decode(new byte[]{}, 218), requestId);
            putBody(TextCipher.decode(new byte[]{}, 108), secretPrefix());
            putBody(StringDecoder.decode(new byte[]{}, 81), TextCipher.decode(new byte[]{}, 60));


        } catch (Throwable e) {
            reportSdkCaughtException(e);
        }

        return mBodyParams;
    }

    @Override
    public final String getUrl() {
        return SdkUrls.getMobileIdUrl();
    }
}
