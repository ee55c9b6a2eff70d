/*
 * JSON-annotated record of three int fields, each -1 until set; toString joins decoded labels with
 * the current values and a closing brace.
 */
package com.kwad.sdk.utils.b;

import com.ksad.json.annotation.KsJson;
import com.mv.bridge.StringDecoder;

import app.codec.core.strings.decode.StringCodec;

@KsJson
public class a extends com.kwad.sdk.commercial.c.a {
    public int aZY = -1;
    public int aZZ = -1;
    public int baa = -1;

    @Override
    public String toString() {
        return StringCodec.decodeString(new byte[]{}, 81) + this.aZY + StringDecoder.decryptToString(new byte[]{}, 181) + this.aZZ + StringDecoder.decryptToString(new byte[]{}, 188) + this.baa + '}';
    }
}
