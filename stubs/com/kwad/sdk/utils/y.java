// Stands in for the Kuaishou ad SDK (not part of this source): ReflectionUtils under its shrunk name.
package com.kwad.sdk.utils;

public class y extends ReflectionUtils {
}
