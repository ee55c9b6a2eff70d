// Stand-in for the Kuaishou ad SDK (not part of this source): tells its listeners when a reward is verified.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.RewardVerifyListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardManager2 implements com.kwad.components.ad.reward.RewardVerifyListener {
    private static final RewardManager2 INSTANCE = new RewardManager2();
    private final List<RewardVerifyListener> listeners = new CopyOnWriteArrayList<>();

    public static RewardManager2 getInstance() {
        return INSTANCE;
    }

    public void addVerifyListener(RewardVerifyListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeVerifyListener(RewardVerifyListener listener) {
        listeners.remove(listener);
    }

    public void addRewardVerifyListener(RewardVerifyListener listener) {
        addVerifyListener(listener);
    }

    public void removeRewardVerifyListener(RewardVerifyListener listener) {
        removeVerifyListener(listener);
    }

    @Override
    public void notifyRewardVerify() {
        for (RewardVerifyListener listener : listeners) {
            listener.onRewardVerify();
        }
    }
}
