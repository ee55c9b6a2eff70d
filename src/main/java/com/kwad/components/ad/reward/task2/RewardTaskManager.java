/*
 * Tracks a reward ad's three subtasks (playing, installing the advertised app, and a timed target)
 * and combines them into the group's own completed state. Each event method changes one subtask
 * and then calls updateCompletion, so the group state is recomputed after every change.
 * checkAppInstalled sets the install subtask from the device's installed packages. Play and timed
 * states can be restored from JSON, and all three are written back out.
 */
package com.kwad.components.ad.reward.task2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.task.BaseRewardTaskGroup;
import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.TaskState;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.mv.bl.StringDecoder;

import shield.core.strings.codec.impl.TextDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RewardTaskManager extends BaseRewardTaskGroup {
    private PlayTask playTask = new PlayTask();
    private InstallTask installTask = new InstallTask();
    /**
     * The target is read from RewardConfig once, when the manager is built, and fixed into the
     * timed task's title and subtitle, so later config changes do not reach an existing manager.
     */
    private final TimedTask timedTask = new TimedTask(RewardConfig.getTaskTarget());

    // Updates the install task from whether the ad's app is present on the device.
    public static void checkAppInstalled(RewardTaskManager taskManager, Context context, AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        String appPackageName = AdInfoHelper.getAppPackageName(adInfo);
        boolean installed = PackageUtils.isAppInstalled(context, appPackageName);
        if (installed) {
            taskManager.onInstalled();
        } else {
            taskManager.onNotInstalled();
        }
    }

    /**
     * The group is marked completed only when all three subtasks are done; any other mix marks it
     * incomplete, so a completed group reverts if the app is later found uninstalled.
     */
    private void updateCompletion() {
        if (this.playTask.isCompleted() && this.installTask.isCompleted() && this.timedTask.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    private void onNotInstalled() {
        Log2.debug(StringDecoder.decodeString(new byte[]{}, 137), StringDecoder.decodeString(new byte[]{}, 97));
        this.installTask.markIncomplete();
        updateCompletion();
    }

    @Override
    public final boolean isCompleted() {
        return this.installTask.isCompleted() && this.timedTask.isCompleted();
    }

    @Override
    public final List<RewardTask> getTasks() {
        // Builds a fresh list on each call holding the play and timed subtasks, in that order; the
        // install subtask is not in it.
        List<RewardTask> list = new ArrayList<>();
        list.add(this.playTask);
        list.add(this.timedTask);
        return list;
    }

    @Override
    public final int getUncompletedCount() {
        // Counts over getTasks, so the result ranges from 0 to 2; for example, play done and timed
        // pending gives 1.
        int count = 0;
        for (RewardTask task : getTasks()) {
            if (!task.isCompleted()) {
                count++;
            }
        }
        return count;
    }

    public final void onPlayTaskDone() {
        Log2.debug(TextDecoder.decode(new byte[]{}, 149), StringDecoder.decodeString(new byte[]{}, 19));
        this.playTask.markCompleted();
        updateCompletion();
    }

    public final boolean isPlayTaskCompleted() {
        return this.playTask.isCompleted();
    }

    public final void onInstalled() {
        Log2.debug(StringDecoder.decodeString(new byte[]{}, 69), TextDecoder.decode(new byte[]{}, 120));
        this.installTask.markCompleted();
        updateCompletion();
    }

    public final void onTimedTaskDone() {
        Log2.debug(TextDecoder.decode(new byte[]{}, 83), TextDecoder.decode(new byte[]{}, 136));
        this.timedTask.markCompleted();
        updateCompletion();
    }

    public final boolean isInstallTaskCompleted() {
        Log2.debug(TextDecoder.decode(new byte[]{}, 3), StringDecoder.decodeString(new byte[]{}, 101));
        return this.installTask.isCompleted();
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        // A null argument throws inside the try and, like any other parse failure, is swallowed.
        // If the play subtask's parse throws, the timed one is skipped; a missing key passes null
        // to that subtask's parseJson.
        try {
            JSONObject playJson = jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 170));
            this.playTask.parseJson(playJson);
            JSONObject timedJson = jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 89));
            this.timedTask.parseJson(timedJson);
        } catch (Throwable th) {
        }
    }

    @Override
    public final JSONObject toJson() {
        JSONObject obj = new JSONObject();
        JsonUtils.putValue(obj, StringDecoder.decodeString(new byte[]{}, 34), this.playTask);
        JsonUtils.putValue(obj, StringDecoder.decodeString(new byte[]{}, 216), this.installTask);
        JsonUtils.putValue(obj, StringDecoder.decodeString(new byte[]{}, 212), this.timedTask);
        return obj;
    }

    public static final class TimedTask extends TaskState {
        public TimedTask(int descMaxLength) {
            // The number is turned into a String before formatting, so both patterns must take it
            // through a string placeholder; a %d there would throw.
            this.title = String.format(StringDecoder.decodeString(new byte[]{}, 158), "" + descMaxLength);
            this.subtitle = String.format(TextDecoder.decode(new byte[]{}, 204), "" + descMaxLength);
        }
    }

    public static final class InstallTask extends TaskState {
        public InstallTask() {
            this.title = StringDecoder.decodeString(new byte[]{}, 217);
        }
    }

    public static final class PlayTask extends TaskState {
        public PlayTask() {
            this.title = TextDecoder.decode(new byte[]{}, 241);
            this.subtitle = TextDecoder.decode(new byte[]{}, 82);
        }
    }
}
