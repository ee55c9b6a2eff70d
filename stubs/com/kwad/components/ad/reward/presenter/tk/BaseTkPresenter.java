// Stand-in for the Kuaishou ad SDK (not part of this source): the TK card presenter base under its other name.
package com.kwad.components.ad.reward.presenter.tk;

import com.kwad.components.ad.reward.presenter.base.TkBasePresenter;

public abstract class BaseTkPresenter extends TkBasePresenter {
}
