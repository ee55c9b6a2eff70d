// Stands in for the Kuaishou ad SDK (not part of this source): a model that reads itself from JSON and writes itself back.
package com.kwad.sdk.core;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface JsonModel {
    void parseJson(@Nullable JSONObject json);

    JSONObject toJson();
}
