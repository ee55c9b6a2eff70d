/*
 * Carries one UI event, made of an event type, page name and element key set through chained
 * setters. It also holds a creation timestamp and the sample rate that h stamps on it. toJson
 * writes the rate, its rounded inverse from j.o, the timestamp and the three strings using c's
 * helpers.
 */
package com.kwad.sdk.h;

import app.strings.codec.core.impl.StringCodec;

import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class i implements b {

    public String aPS;

    public String aPT;

    public String aPU;

    public static i Mh() {
        return new i();
    }

    public final i gg(final String eventType) {
        this.aPS = eventType;
        return this;
    }

    public final i gh(final String pageName) {
        this.aPT = pageName;
        return this;
    }

    public final i gi(final String elementKey) {
        this.aPU = elementKey;
        return this;
    }

    /**
     * Stays 0 until h sets the chosen rule's rate through n.
     */
    public double atq;

    public final i n(final double rate) {
        this.atq = rate;
        return this;
    }

    public long aPV;

    {
        // Wall-clock milliseconds taken at construction, so it records when the event was seen,
        // not when it was sampled.
        aPV = System.currentTimeMillis();
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        c.a(
                json,
                StringDecoder.decodeString(new byte[]{}, 155),
                atq
        );
        // Inverse of the rate; for example, 0.25 gives 4 and 0.3 gives 3 (3.33 rounded).
        c.a(
                json,
                StringDecoder.decodeString(new byte[]{}, 173),
                j.o(atq)
        );
        c.putValue(
                json,
                StringCodec.decode(new byte[]{}, 152),
                aPV
        );
        c.putValue(
                json,
                StringDecoder.decodeString(new byte[]{}, 251),
                aPS
        );
        c.putValue(
                json,
                StringDecoder.decodeString(new byte[]{}, 126),
                aPT
        );
        c.putValue(
                json,
                StringCodec.decode(new byte[]{}, 132),
                aPU
        );
        return json;
    }
}
