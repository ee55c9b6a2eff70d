// Stands in for the Kuaishou ad SDK (not part of this source): JsonUtils under another name.
package com.kwad.sdk.utils;

public class JsonHelper extends JsonUtils {
}
