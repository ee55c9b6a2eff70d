/*
 * Groups two reward tasks: an open task, and an open-ns task whose count comes from SDK config.
 * The group's own completion flag follows the open-ns task only. completeOpenTask and
 * markOpenNsCompleted each mark one child and then recompute the group flag, while isCompleted
 * reads the open-ns task directly. toJson writes each child under its own key, and parseJson reads
 * each child back from a sub-object.
 */
package com.kwad.components.ad.reward.task.group;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.task.BaseRewardTaskGroup;
import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.TaskState;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCipher;

import app.codec.strings.util.decode.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class TaskGroup extends BaseRewardTaskGroup {

    private OpenTask openTask = new OpenTask();
    /**
     * The count is read once at construction and built into the task's title and subtitle.
     */
    private final OpenNsTask openNsTask = new OpenNsTask(SdkConfigHelper.getOpenNsTaskCount());

    private void updateCompletion() {
        // Only the open-ns task decides the result, so completing the open task alone leaves the
        // group incomplete.
        if (this.openNsTask.isCompleted()) {
            this.markCompleted();
        } else {
            this.markIncomplete();
        }
    }

    @Override
    public final boolean isCompleted() {
        return openNsTask.isCompleted();
    }

    @Override
    public final List<RewardTask> getTasks() {
        // A new list is built on each call, always in the order open task then open-ns task.
        List<RewardTask> tasks = new ArrayList<>();
        tasks.add(openTask);
        tasks.add(openNsTask);
        return tasks;
    }

    @Override
    public final int countIncomplete() {
        // The result ranges from 0 to 2; for example, open task done and open-ns task not done
        // gives 1.
        int i = 0;
        for (RewardTask task : this.getTasks()) {
            if (!task.isCompleted()) {
                i++;
            }
        }
        return i;
    }

    public final void completeOpenTask() {
        Log2.debug(StringDecoder.decode(new byte[]{}, 54), StringCipher.decode(new byte[]{}, 206));
        this.openTask.markCompleted();
        this.updateCompletion();
    }

    public final boolean isOpenTaskCompleted() {
        return this.openTask.isCompleted();
    }

    public final void markOpenNsCompleted() {
        Log2.debug(StringDecoder.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 187));
        this.openNsTask.markCompleted();
        this.updateCompletion();
    }

    @Override
    public final void parseJson(@Nullable final JSONObject json) {
        try {
            // If json is null, this line throws, and the catch skips both children, so their flags
            // stay as they were.
            JSONObject openTaskJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 87));
            // If the key is missing, optJSONObject returns null and the child's own parseJson
            // leaves its flag unchanged.
            this.openTask.parseJson(openTaskJson);

            JSONObject openNsJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 203));
            this.openNsTask.parseJson(openNsJson);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject json = new JSONObject();
        JsonUtils.putJsonModel(json, StringCipher.decode(new byte[]{}, 62), this.openTask);
        JsonUtils.putJsonModel(json, StringCipher.decode(new byte[]{}, 159), this.openNsTask);
        return json;
    }

    public static final class OpenNsTask extends TaskState {

        public OpenNsTask(final int count) {
            // The count is passed to the format as a String, not an int.
            this.title = String.format(StringCipher.decode(new byte[]{}, 161), "" + count);
            this.subtitle = String.format(StringCipher.decode(new byte[]{}, 19), "" + count);
        }
    }

    public static final class OpenTask extends TaskState {

        public OpenTask() {
            this.title = StringCipher.decode(new byte[]{}, 26);
            this.subtitle = StringCipher.decode(new byte[]{}, 171);
        }
    }
}
