// Stands in for the Kuaishou ad SDK (not part of this source): where an ad-log record came from.
package com.kwad.sdk.core.adlog.model;

public class AdLogExtra {
    public String sourceId;
    public String subSource;
}
