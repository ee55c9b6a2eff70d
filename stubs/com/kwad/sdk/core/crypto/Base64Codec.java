// Stands in for the Kuaishou ad SDK (not part of this source): its Base64 codec, the platform's.
package com.kwad.sdk.core.crypto;

import java.util.Base64;

public final class Base64Codec {
    public static Base64.Encoder getEncoder() {
        return Base64.getEncoder();
    }

    public static Base64.Decoder getDecoder() {
        return Base64.getDecoder();
    }
}
