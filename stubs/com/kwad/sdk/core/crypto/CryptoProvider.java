// Stands in for the Kuaishou ad SDK (not part of this source): seals the SDK's requests and opens its answers.
package com.kwad.sdk.core.crypto;

import java.util.Map;

public interface CryptoProvider {
    void signRequest(String url, Map<String, String> headers, String body);

    String encrypt(String plainText);

    void putHeaders(Map<String, String> headers);

    String getResponseData(String cipherText);
}
