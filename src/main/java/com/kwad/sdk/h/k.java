/*
 * Builds a JSON record for one event. It starts by copying every key from the JSON that h's device
 * info returns from LU, then adds the event type, page name, the event's creation time and a fresh
 * random UUID as the action id. toJson and toString both expose the same object.
 */
package com.kwad.sdk.h;

import androidx.annotation.NonNull;

import app.strings.codec.core.impl.StringCodec;

import com.mv.bl.StringDecoder;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public final class k implements b {

    public JSONObject aPY;

    public String actionId;

    public k(String eventType,
             String pageName,
             i event) {
        aPY = new JSONObject();
        // A new random UUID per instance, so every record gets its own action id.
        actionId = UUID.randomUUID().toString();
        // h must already be initialized, because Mc returns null until h.a has stored the device
        // info.
        JSONObject json = h.LY().Mc().LU();
        final Iterator<String> i = json.keys();
        while (i.hasNext()) {
            final String k = i.next();
            final Object o = json.opt(k);
            c.a(aPY, k, o);
        }
        c.putValue(
                aPY,
                StringDecoder.decodeString(new byte[]{}, 8),
                eventType
        );
        c.putValue(
                aPY,
                StringCodec.decode(new byte[]{}, 15),
                pageName
        );
        // Uses the event's creation time rather than the time this record is built.
        c.putValue(
                aPY,
                StringDecoder.decodeString(new byte[]{}, 206),
                event.aPV
        );
        c.putValue(
                aPY,
                StringDecoder.decodeString(new byte[]{}, 189),
                actionId
        );
    }

    @Override
    public final JSONObject toJson() {
        return aPY;
    }

    @NonNull
    @Override
    public final String toString() {
        return aPY.toString();
    }
}
