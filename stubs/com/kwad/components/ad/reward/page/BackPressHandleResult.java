// Stand-in for the Kuaishou ad SDK (not part of this source): whether a presenter took the back key.
package com.kwad.components.ad.reward.page;

public enum BackPressHandleResult {
    HANDLED, NOT_HANDLED
}
