// Stands in for the Kuaishou ad SDK (not part of this source): the base of its components.
package com.kwad.sdk.components;

public abstract class BaseComponent implements SdkComponent {
}
