// Stands in for the Kuaishou ad SDK (not part of this source): sizes a banner component to its slot.
package com.kwad.sdk.core.webview;

public class MultiSizeHelper {
}
