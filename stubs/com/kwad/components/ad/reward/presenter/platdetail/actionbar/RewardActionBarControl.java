// Stand-in for the Kuaishou ad SDK (not part of this source): the listeners of the action bar of a reward ad.
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardActionBarControl {
    private final List<ActionBarListener> listeners = new CopyOnWriteArrayList<>();

    // how the bar was shown
    public enum ShowActionBarResult {
    }

    public void addListener(ActionBarListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ActionBarListener listener) {
        listeners.remove(listener);
    }
}
