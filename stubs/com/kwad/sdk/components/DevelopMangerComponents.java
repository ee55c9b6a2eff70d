// Stands in for the Kuaishou ad SDK (not part of this source): the developer tools component (not in release
// builds; nobody registers it here).
package com.kwad.sdk.components;

public interface DevelopMangerComponents {
}
