// Stand-in for the Kuaishou ad SDK (not part of this source): the kinds of prefetched ads.
package com.kwad.components.core.prefetch;

public final class PrefetchType {
    public static final int AGGREGATION = 1;
    public static final int SINGLE = 2;
}
