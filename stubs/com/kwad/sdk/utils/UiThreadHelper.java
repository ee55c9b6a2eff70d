// Stands in for the Kuaishou ad SDK (not part of this source): UiThreadUtils under another name.
package com.kwad.sdk.utils;

public class UiThreadHelper extends UiThreadUtils {
}
