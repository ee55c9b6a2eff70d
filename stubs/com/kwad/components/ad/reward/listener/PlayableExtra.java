// Stand-in for the Kuaishou ad SDK (not part of this source): extra data that comes with a playable source.
package com.kwad.components.ad.reward.listener;

public class PlayableExtra {
}
