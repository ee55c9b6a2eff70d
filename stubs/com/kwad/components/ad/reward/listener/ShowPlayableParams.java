// Stand-in for the Kuaishou ad SDK (not part of this source): how the playable page is shown.
package com.kwad.components.ad.reward.listener;

public class ShowPlayableParams {
}
