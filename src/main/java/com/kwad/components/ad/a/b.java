/*
 * Builds a network request whose body carries one string and a list of strings, plus a fixed set
 * of base fields, and whose URL comes from h_2.Ab(). buildBaseBody and buildBaseHeader override
 * the base class's hooks without calling super, so only the fields written here are added.
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.components.d;
import com.kwad.sdk.core.network.b_2;
import com.kwad.sdk.h_2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.f;
import com.mv.bl.StringDecoder;

import app.codec.strings.core.impl.EncodedStrings;

import java.util.List;

import org.json.JSONArray;

public final class b extends b_2 {
    @Override
    public final String getUrl() {
        return h_2.Ab();
    }

    public b(String str, List<String> list) {
        super();
        putBody(EncodedStrings.decodeString(new byte[]{}, 185), str);
        // new JSONArray(list) copies the list's elements when the request is built, so later
        // changes to the list are not sent.
        putBody(EncodedStrings.decodeString(new byte[]{}, 49), new JSONArray(list));
    }

    @Override
    public final void buildBaseBody() {
        putBody(StringDecoder.decodeString(new byte[]{}, 84), EncodedStrings.decodeString(new byte[]{}, 45));
        putBody(EncodedStrings.decodeString(new byte[]{}, 108), EncodedStrings.decodeString(new byte[]{}, 215));
        // A fixed integer and the constant 1 are sent with every request, next to the API version
        // name and code read from the f service.
        putBody(StringDecoder.decodeString(new byte[]{}, 148), 3037605);
        putBody(StringDecoder.decodeString(new byte[]{}, 117), ServiceProvider.get(f.class).getApiVersion());
        putBody(EncodedStrings.decodeString(new byte[]{}, 196), ServiceProvider.get(f.class).getApiVersionCode());
        putBody(EncodedStrings.decodeString(new byte[]{}, 218), 1);
    }

    @Override
    public final void buildBaseHeader() {
        // Extra header only in the framework's develop mode
        if (com.kwad.framework.a.a.mi) {
            // d.f is called with the develop-manager component class before the header is added,
            // and its return value is not used.
            d.f(DevelopMangerComponents.class);
            addHeader(StringDecoder.decodeString(new byte[]{}, 12), StringDecoder.decodeString(new byte[]{}, 77));
        }
    }
}
