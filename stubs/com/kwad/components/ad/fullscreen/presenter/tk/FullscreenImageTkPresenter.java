// Stand-in for the Kuaishou ad SDK (not part of this source): the TK image page of a full-screen ad.
package com.kwad.components.ad.fullscreen.presenter.tk;

import com.kwad.components.ad.reward.presenter.tkcard.TkRewardPresenter;

public class FullscreenImageTkPresenter extends TkRewardPresenter {
}
