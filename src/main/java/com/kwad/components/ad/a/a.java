/*
 * A request that adds the current time in milliseconds to the body from its request model and
 * targets the URL from h_2.Aa().
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.h_2;

import app.codec.strings.core.impl.EncodedStrings;

public final class a extends com.kwad.components.core.request.a {
    @Override
    public final String getUrl() {
        return h_2.Aa();
    }

    public a(com.kwad.components.core.request.model.a model) {
        super(model);
        // The timestamp is read once, when the object is constructed, not when the request is
        // later sent.
        putBody(EncodedStrings.decodeString(new byte[]{}, 68), System.currentTimeMillis());
    }
}
