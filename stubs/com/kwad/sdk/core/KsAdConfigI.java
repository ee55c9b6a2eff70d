// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.core;

public interface KsAdConfigI {
}
