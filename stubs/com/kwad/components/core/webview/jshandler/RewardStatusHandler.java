// Stand-in for the Kuaishou ad SDK (not part of this source): a handler that passes reward status changes to its page.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;

public interface RewardStatusHandler {
    void onStatusChanged(JsonModel state);
}
