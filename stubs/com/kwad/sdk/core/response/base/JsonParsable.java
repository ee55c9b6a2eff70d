// Stands in for the Kuaishou ad SDK (not part of this source): the JSON model type under another name; every
// BaseJsonModel is one.
package com.kwad.sdk.core.response.base;

public interface JsonParsable extends com.kwad.sdk.core.b_2 {
}
