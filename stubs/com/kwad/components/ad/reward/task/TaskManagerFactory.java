// Stand-in for the Kuaishou ad SDK (not part of this source): makes the task manager of an app-install reward.
package com.kwad.components.ad.reward.task;

import com.kwad.components.ad.reward.task2.RewardTaskManager;

public final class TaskManagerFactory {
    public static RewardTaskManager createTaskManager() {
        return new RewardTaskManager();
    }
}
