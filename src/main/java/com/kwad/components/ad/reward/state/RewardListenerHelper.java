/*
 * Static helpers around the reward listener: forwarding an extra-reward verification to the app,
 * creating a fresh play-status object, and a reflective check on the listener's public methods.
 */
package com.kwad.components.ad.reward.state;

import com.kwad.sdk.api.KsRewardVideoAd;

import app.codec.strings.runtime.decoder.StringDecoder;

import java.lang.reflect.Method;

public final class RewardListenerHelper {
    public static void notifyExtraRewardVerify(final RewardPlayInfo rewardPlayInfo, final KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        // Does nothing when either argument is null; any throwable from the listener is swallowed
        // so the caller's state update carries on.
        if (rewardAdInteractionListener != null) {
            if (rewardPlayInfo != null) {
                try {
                    rewardAdInteractionListener.onExtraRewardVerify(rewardPlayInfo.getType());
                } catch (Throwable t) {
                }
            }
        }
    }

    public static RewardPlayInfo createRewardStatus() {
        return new RewardPlayInfo(1);
    }

    // Looks up by reflection whether the listener's class has a public method of the given name
    public static boolean hasCallbackMethod(final KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        if (rewardAdInteractionListener == null) {
            return false;
        }
        try {
            // getMethods includes inherited public methods; every name is compared with one fixed
            // string and the scan keeps going after a match, giving true if any matched and false
            // on a null listener or any reflection error.
            final Method[] methods = rewardAdInteractionListener.getClass().getMethods();
            int length = methods.length;
            boolean found = false;
            int i = 0;
            while (i < length) {
                if (StringDecoder.decodeString(new byte[]{}, 226).equals(methods[i].getName())) {
                    found = true;
                }
                i++;
            }
            return found;
        } catch (Throwable t) {
            return false;
        }
    }
}
