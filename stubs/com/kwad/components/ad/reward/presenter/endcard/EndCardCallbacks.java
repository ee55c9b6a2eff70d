// Stand-in for the Kuaishou ad SDK (not part of this source): a presenter of a reward ad's end card, told when the card shows.
package com.kwad.components.ad.reward.presenter.endcard;

public interface EndCardCallbacks {
    void onPlayEndShow();
}
