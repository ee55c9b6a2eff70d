// Stands in for the Kuaishou ad SDK (not part of this source): a rule model that writes itself as JSON.
package com.kwad.sdk.h;

import org.json.JSONObject;

public interface b {
    JSONObject toJson();
}
