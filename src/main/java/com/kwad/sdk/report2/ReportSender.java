/*
 * Sends a ReportPayload as one commercial log event through CommercialDispatcher.
 */
package com.kwad.sdk.report2;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.report.net.model.ReportPayload;
import com.kwai.adclient.kscommerciallogger.model.LogGroup;
import com.mv.bl.TextCipher;

import app.codec.strings.text.runtime.StringDecoder;

public class ReportSender {

    public static final String TAG = TextCipher.decode(new byte[]{}, 223) + ReportSender.class.getSimpleName();


    /**
     * Each call builds a new request with a fixed type, a sample rate of 1.0, and one fixed extra
     * key-value pair. The payload is set as the item list and the app-use-info group as the
     * channel before dispatch.
     */
    public static void report(ReportPayload item) {
        CommercialDispatcher.send(
                CommercialRequestBuilder.newBuilder()
                        .setType(TextCipher.decode(new byte[]{}, 166))
                        .setSampleRate(1.0)
                        .put(StringDecoder.decode(new byte[]{}, 199), TextCipher.decode(new byte[]{}, 211))
                        .setItemList(item)
                        .setChannel(LogGroup.GROUP_APP_USE_INFO));
    }
}
