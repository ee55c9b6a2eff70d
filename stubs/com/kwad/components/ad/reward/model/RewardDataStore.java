// Stand-in for the Kuaishou ad SDK (not part of this source): the reward data a TK page reads: the reward
// state as JSON, refreshed on the page's request.
package com.kwad.components.ad.reward.model;

import android.content.Context;

import com.kwad.components.ad.reward.state.RewardStateManager;

public final class RewardDataStore {
    private static volatile String data;

    public static String getData() {
        if (data == null) {
            refresh(null);
        }
        return data;
    }

    public static void refresh(Context context) {
        data = RewardStateManager.getInstance().getState().toJson().toString();
    }
}
