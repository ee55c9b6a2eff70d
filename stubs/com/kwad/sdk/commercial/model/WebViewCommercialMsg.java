// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public class WebViewCommercialMsg extends BaseJsonModel {
    public String category;
    public String tag;
    public String primaryKey;
    public org.json.JSONObject msg;
    public org.json.JSONObject extraParam;
    public String eventId;
    public double rate;
    public String suffixRatio;
}
