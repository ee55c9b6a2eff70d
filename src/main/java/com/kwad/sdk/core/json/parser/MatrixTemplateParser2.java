/*
 * Serializes AdMatrixInfo.MatrixTemplate to JSON and back: a template URL, a version string, a
 * numeric version code and an MD5 string. fillMatrixTemplate normalises the three strings so that
 * a JSON null and a missing key both become "", and it reads the version code as a long that
 * defaults to 0. toJsonMatrixTemplate mirrors that by skipping empty strings and a zero code, then
 * returns the object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class MatrixTemplateParser2 implements JsonConverter {
    /**
     * Assigns every field whenever the JSON object is non-null, overwriting earlier values. With
     * null JSON nothing changes.
     */
    private static void fillMatrixTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        if (json == null) {
            return;
        }
        matrixTemplate.templateUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            matrixTemplate.templateUrl = "";
        }
        // The version string and the version code are read independently, and nothing here checks
        // that they agree.
        matrixTemplate.templateVersion = json.optString(StringDecoder.decodeString(new byte[]{}, 12));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // optLong yields 0 for a missing key or for a value that cannot be read as a number.
        matrixTemplate.templateVersionCode = json.optLong(StringDecoder.decodeString(new byte[]{}, 131));
        matrixTemplate.templateMd5 = json.optString(StringDecoder.decodeString(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    private static JSONObject toJsonMatrixTemplate(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        // Passing an existing object merges these keys into it. Passing null creates one, so
        // callers always get a non-null result.
        if (json == null) {
            json = new JSONObject();
        }
        String templateUrl = matrixTemplate.templateUrl;
        if (templateUrl != null && !templateUrl.equals("")) {
            JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 82), matrixTemplate.templateUrl);
        }
        String templateVersion = matrixTemplate.templateVersion;
        if (templateVersion != null && !templateVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 118), matrixTemplate.templateVersion);
        }
        long templateVersionCode = matrixTemplate.templateVersionCode;
        // A version code of 0 is dropped. A negative code such as -1 is still written, since only
        // an exact zero is skipped.
        if (templateVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 138), templateVersionCode);
        }
        String templateMd5 = matrixTemplate.templateMd5;
        // The MD5 follows the same rule as the other strings: null or "" is omitted, and parsing
        // then restores it as "".
        if (templateMd5 != null && !templateMd5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 247), matrixTemplate.templateMd5);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException for any model other than AdMatrixInfo.MatrixTemplate.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillMatrixTemplate((AdMatrixInfo.MatrixTemplate) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonMatrixTemplate((AdMatrixInfo.MatrixTemplate) jsonModel, json);
    }
}
