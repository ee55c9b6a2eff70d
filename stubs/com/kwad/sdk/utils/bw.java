// Stands in for the Kuaishou ad SDK (not part of this source): UiThreadUtils under its shrunk name.
package com.kwad.sdk.utils;

public class bw extends UiThreadUtils {
}
