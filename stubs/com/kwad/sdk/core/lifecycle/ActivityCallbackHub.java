// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.core.lifecycle;

public class ActivityCallbackHub {
}
