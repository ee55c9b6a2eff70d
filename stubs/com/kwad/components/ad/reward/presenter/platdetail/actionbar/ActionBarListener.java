// Stand-in for the Kuaishou ad SDK (not part of this source): hears the action bar of a reward ad show.
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import android.view.View;

public interface ActionBarListener {
    void onActionBarShown(RewardActionBarControl.ShowActionBarResult result, View actionBar);
}
