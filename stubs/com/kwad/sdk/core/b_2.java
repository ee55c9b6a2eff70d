// Stands in for the Kuaishou ad SDK (not part of this source): JsonModel under its shrunk name.
package com.kwad.sdk.core;

public interface b_2 extends JsonModel {
}
