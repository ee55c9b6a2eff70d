// Stands in for the Kuaishou ad SDK (not part of this source): a request: where it goes and what it sends.
package com.kwad.sdk.core.network;

import org.json.JSONObject;

public interface NetworkRequest {
    String getUrl();

    JSONObject getBody();
}
