// Stands in for the Kuaishou ad SDK (not part of this source): NetworkUtils under its shrunk name.
package com.kwad.sdk.utils;

public class an extends NetworkUtils {
}
