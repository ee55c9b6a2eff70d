// Stands in for the Kuaishou ad SDK (not part of this source): hears a web card's response.
package com.kwad.sdk.core.webview.api.listener;

import com.kwad.sdk.core.webview.api.model.CardResponse;

public interface CardResponseListener {
    void onCardResponse(CardResponse response);
}
