/*
 * Holds an observable completion flag for a reward task, with a title and subtitle that subclasses
 * fill in, and converts the flag to and from JSON. Observers are notified with the new boolean
 * only when the flag actually changes, so repeated marks are silent.
 */
package com.kwad.components.ad.reward.task;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCipher;

import app.codec.strings.util.decode.StringDecoder;

import java.util.Observable;

import org.json.JSONObject;

public abstract class TaskState extends Observable implements RewardTask, JsonModel {

    private boolean completed = false;

    public String title;
    public String subtitle;

    private boolean isDone() {
        return this.completed;
    }

    private void notifyStateChanged() {
        setChanged();
        // setChanged must come first; without it, notifyObservers does nothing.
        notifyObservers(this.completed);
    }

    @Override
    public boolean isCompleted() {
        return this.isDone();
    }

    public final void markCompleted() {
        // The guard keeps a repeated call from notifying observers a second time.
        if (!this.completed) {
            this.completed = true;
            notifyStateChanged();
        }
    }

    public final void markIncomplete() {
        if (this.completed) {
            this.completed = false;
            notifyStateChanged();
        }
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public void parseJson(@Nullable final JSONObject json) {
        try {
            // This sets the field directly without notifying observers. optBoolean gives false
            // when the key is missing, and any exception, including one from a null json, leaves
            // the flag unchanged.
            this.completed = json.optBoolean(StringCipher.decode(new byte[]{}, 214));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        // Writes only the flag; title and subtitle are not serialised.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 64), completed);
        return json;
    }
}
