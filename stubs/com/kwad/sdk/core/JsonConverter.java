// Stands in for the Kuaishou ad SDK (not part of this source): the converter that reads a model's fields from JSON
// and writes them back. The tree's converters name its two methods in nine ways (names given to one shrunk pair);
// each name falls through to the next, so parseJson/toJson reach whichever one a converter overrides.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonConverter {
    default void parseJson(JsonModel model, JSONObject json) {
        fromJson(model, json);
    }

    default void fromJson(JsonModel model, JSONObject json) {
        parseFromJson(model, json);
    }

    default void parseFromJson(JsonModel model, JSONObject json) {
        readFromJson(model, json);
    }

    default void readFromJson(JsonModel model, JSONObject json) {
        readJson(model, json);
    }

    default void readJson(JsonModel model, JSONObject json) {
        parseData(model, json);
    }

    default void parseData(JsonModel model, JSONObject json) {
        parseInfo(model, json);
    }

    default void parseInfo(JsonModel model, JSONObject json) {
        parseJson4(model, json);
    }

    default void parseJson4(JsonModel model, JSONObject json) {
    }

    default JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson(model, json);
    }

    default JSONObject buildJson(JsonModel model, JSONObject json) {
        return writeToJson(model, json);
    }

    default JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeJson(model, json);
    }

    default JSONObject writeJson(JsonModel model, JSONObject json) {
        return toJsonData(model, json);
    }

    default JSONObject toJsonData(JsonModel model, JSONObject json) {
        return json;
    }
}
