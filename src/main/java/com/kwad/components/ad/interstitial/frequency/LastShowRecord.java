/*
 * Holds a show timestamp and a count as a JsonModel, where -1 and 0 mean nothing is recorded yet.
 * It has no methods that read or write storage.
 */
package com.kwad.components.ad.interstitial.frequency;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.JsonModel;
import com.mv.bl.StringDecoder;

import java.text.SimpleDateFormat;

@KsJson
public class LastShowRecord extends JsonModel {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decodeString(new byte[]{}, 34));
    public long lastShowTime = -1;
    public int showCount = 0;
}
