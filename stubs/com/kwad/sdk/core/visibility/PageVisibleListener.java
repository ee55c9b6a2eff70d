// Stands in for the Kuaishou ad SDK (not part of this source): hears a page come into and out of sight.
package com.kwad.sdk.core.visibility;

public interface PageVisibleListener {
    void onPageVisible();

    void onPageInvisible();
}
