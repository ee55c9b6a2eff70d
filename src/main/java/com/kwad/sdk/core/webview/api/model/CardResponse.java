/*
 * JSON model for a web card's template, size, display mode and ad. parseJson first runs the base
 * parsing. Only when templateType and templateVersion are both still 0 does it fill them and
 * offline from a nested object and build an AdTemplate from a JSON string field. Any exception in
 * this fallback is swallowed, so the base-parsed fields survive malformed input.
 */
package com.kwad.sdk.core.webview.api.model;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ObjectUtils;

import app.codec.strings.text.decode.StringCodec;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class CardResponse extends BaseJsonModel {
    @Deprecated
    public boolean autoPlay;
    public int cardWidth;
    public int displayMode;
    @Deprecated
    public boolean hasCache;
    public int templateType;
    public int templateVersion;
    /**
     * These defaults matter: a card is visible unless the JSON says otherwise, and -1 marks
     * creativeId and adStyle as unset.
     */
    public boolean visible = true;
    public long creativeId = -1;
    public int adStyle = -1;
    public boolean offline = false;
    public AdTemplate adTemplate;
    public TemplateMeta templateMeta;
    public String templateId;
    public boolean preload = false;

    /**
     * A displayMode of 1 means full screen; any other value, including the default 0, does not.
     */
    public final boolean isFullScreen() {
        return 1 == this.displayMode;
    }

    @Override // com.kwad.sdk.core.response.base.BaseJsonModel, com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);
        try {
            // Fill the template fields only when the generated parsing left them unset
            if (this.templateType == 0 && this.templateVersion == 0) {
                if (json != null && json.has(StringCodec.decodeString(new byte[]{}, 253))) {
                    JSONObject templateJson = json.optJSONObject(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 19));
                    this.templateType = templateJson.getInt(StringCodec.decodeString(new byte[]{}, 96));
                    this.templateVersion = templateJson.getInt(StringCodec.decodeString(new byte[]{}, 96));
                    this.offline = templateJson.optBoolean(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 128));
                }
                // This line runs even when the nested template object is absent. If json is null
                // it throws, and the outer catch ends parsing quietly.
                String adTemplateString = json.optString(StringCodec.decodeString(new byte[]{}, 95));
                if (!ObjectUtils.isNullString(adTemplateString)) {
                    try {
                        // The ad template arrives as a JSON-encoded string, so it is parsed twice:
                        // first from string to JSONObject, then into AdTemplate. If the string is
                        // not valid JSON, the error is reported and adTemplate keeps its earlier
                        // value.
                        JSONObject adTemplateJson = new JSONObject(adTemplateString);
                        AdTemplate adTemplate = new AdTemplate();
                        this.adTemplate = adTemplate;
                        adTemplate.parseJson(adTemplateJson);
                    } catch (JSONException e) {
                        ServiceProvider.reportSdkCaughtException(e);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
