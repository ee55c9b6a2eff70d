// Stands in for the Kuaishou ad SDK (not part of this source): hears that an H5 card has loaded, and the card's
// answers (its size and state).
package com.kwad.sdk.core.webview.api.listener;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.webview.api.model.CardResponse;

public interface WebViewEventListener {
    void onH5Loaded(String data);

    void onWebViewEvent(@Nullable CardResponse cardResponse);
}
