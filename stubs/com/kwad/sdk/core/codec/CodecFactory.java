// Stands in for the Kuaishou ad SDK (not part of this source): its Base64 decoder, the platform's.
package com.kwad.sdk.core.codec;

import java.util.Base64;

public class CodecFactory {
    public static Base64.Decoder getDecoder() {
        return Base64.getDecoder();
    }
}
