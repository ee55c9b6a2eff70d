// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.core.crypto;

public interface CryptoProvider {
}
