/*
 * Declares reward ad events, namely earned, closed, shown and error, plus listener, cancel and
 * init.
 */
package app.callback2;

import app.listener.RewardListener;

public interface RewardAdHandler {
    void onRewardEarned();

    void onRewardClosed();
    void setListener(RewardListener listener);

    void cancel();

    void onError(String s);

    void onShow();

    void init();
}
