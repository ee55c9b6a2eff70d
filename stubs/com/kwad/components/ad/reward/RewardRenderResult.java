// Stand-in for the Kuaishou ad SDK (not part of this source): how a reward ad's page is rendered.
package com.kwad.components.ad.reward;

public enum RewardRenderResult {
    DEFAULT, FULLSCREEN_TK, LIVE_TK, TK_IMAGE
}
