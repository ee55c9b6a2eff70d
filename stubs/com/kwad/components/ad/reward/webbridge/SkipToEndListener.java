// Stand-in for the Kuaishou ad SDK (not part of this source): hears a TK page skip a reward video to its end.
package com.kwad.components.ad.reward.webbridge;

public interface SkipToEndListener {
    void onSkipToEnd();
}
