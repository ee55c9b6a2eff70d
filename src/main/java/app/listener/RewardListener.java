package app.listener;

/** Told when a rewarded ad grants its reward. */
public interface RewardListener {
    void onReward(boolean verified);
}
