// Stand-in for the Kuaishou ad SDK (not part of this source): a play end listener that ignores every event.
package com.kwad.components.ad.reward.listener;

public class PlayEndPageAdapter implements RewardPlayEndListener {
}
