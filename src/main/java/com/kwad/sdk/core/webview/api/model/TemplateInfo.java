/*
 * Model for a template's URL, extra text and ad. After the base parsing, parseJson turns a
 * JSON-encoded string field into an AdTemplate, and unlike CardResponse it does so with no
 * precondition on other fields.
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
public final class TemplateInfo extends BaseJsonModel {
    public AdTemplate adTemplate;
    public String extra;
    public String templateUrl;

    @Override // com.kwad.sdk.core.response.base.BaseJsonModel, com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);
        try {
            // A null json throws here, and the outer catch ends parsing and leaves the base result
            // as it is.
            String adTemplateString = json.optString(StringCodec.decodeString(new byte[]{}, 176));
            // Strings that isNullString rejects skip ad parsing, so adTemplate stays as it was.
            if (!ObjectUtils.isNullString(adTemplateString)) {
                try {
                    // Invalid JSON is reported through ServiceProvider and leaves adTemplate
                    // unset.
                    JSONObject adTemplateJson = new JSONObject(adTemplateString);
                    AdTemplate adTemplate = new AdTemplate();
                    this.adTemplate = adTemplate;
                    adTemplate.parseJson(adTemplateJson);
                } catch (JSONException e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
