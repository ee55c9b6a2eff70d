// Stand-in for the Kuaishou ad SDK (not part of this source): a task the user does for a reward.
package com.kwad.components.ad.reward.task;

public interface RewardTask {
    boolean isCompleted();

    String getTitle();

    String getSubtitle();
}
