// Stands in for the Kuaishou ad SDK (not part of this source): JsonUtils as this package names it.
package com.kwad.sdk.report;

public class JsonUtils extends com.kwad.sdk.utils.JsonUtils {
}
