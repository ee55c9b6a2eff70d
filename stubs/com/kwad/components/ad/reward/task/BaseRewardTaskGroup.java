// Stand-in for the Kuaishou ad SDK (not part of this source): a reward task made of smaller tasks.
package com.kwad.components.ad.reward.task;

import java.util.List;

public abstract class BaseRewardTaskGroup extends TaskState {
    public abstract List<RewardTask> getTasks();

    public int countIncomplete() {
        int count = 0;
        for (RewardTask task : getTasks()) {
            if (!task.isCompleted()) {
                count++;
            }
        }
        return count;
    }

    public int getUncompletedCount() {
        return countIncomplete();
    }
}
