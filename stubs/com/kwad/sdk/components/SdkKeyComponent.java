// Stands in for the Kuaishou ad SDK (not part of this source): the component that holds the app's SDK key.
package com.kwad.sdk.components;

public interface SdkKeyComponent {
    String getSdkKey();
}
