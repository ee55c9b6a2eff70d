/*
 * Extends the page-status bridge handler for reward pages. One kind of action from the web page is
 * diverted to the reward page context after a delay, and every other action falls through to the
 * parent. Ad-log reporting is routed through RewardReporter, and log entries are stamped with the
 * page's play duration, or with a fallback duration given at construction. The page context is
 * held through a weak reference, so each use checks that it still exists.
 */
package com.kwad.components.ad.reward.webbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.position.RewardReporter;
import com.kwad.components.core.webview.jshandler.JsPageStatusHandler;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;

import app.codec.strings.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PlayableActionHandler extends JsPageStatusHandler {

    private WeakReference<RewardPresenterContext> pageRef;
    private String pageUrl;
    /**
     * Fallback used by fillAdLogInfo only when the page context is gone; a value of zero or below
     * means no timestamp is set.
     */
    private long defaultDuration = -1;

    public PlayableActionHandler(RewardPresenterContext rewardPresenterContext,
            String pageUrl, long defaultDuration, JsBridgeContext jsBridgeContext) {
        super(jsBridgeContext);
        this.pageUrl = pageUrl;
        this.defaultDuration = defaultDuration;
        if (rewardPresenterContext != null) {
            this.pageRef = new WeakReference<>(rewardPresenterContext);
        }
    }

    @Override
    public final void reportAdLog(boolean success,
            AdTemplate adTemplate,
            @Nullable JSONObject report,
            @Nullable AdLogInfoBuilder builder) {
        // The report JSON passed in is not forwarded; null is passed in its place.
        RewardReporter.reportAdLog(success, adTemplate, null, builder);
    }

    private static boolean isPlayableReward(String data) {
        try {
            final JSONObject jsonObject = new JSONObject(data);
            final int type = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 84));
            // A parse failure or a missing key ends in false.
            if (type == 18) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    // Action type 140 with a payload type of 18 is forwarded to the reward page after a short delay.
    private boolean handleCustomAction(JsActionEvent actionEvent) {
        final int actionType = actionEvent.getActionType();
        // The config switch is checked before the payload is parsed, so when it is off the JSON is
        // never read.
        final boolean useCallback = actionType == 140
                && SdkConfigHelper.isPlayableRewardCallbackEnabled()
                && isPlayableReward(actionEvent.getData());
        WeakReference<RewardPresenterContext> weakReference = pageRef;
        if (useCallback && weakReference != null && weakReference.get() != null) {
            // The context is captured as a strong local here, so the delayed task keeps the page
            // alive for the 1500 ms until it runs.
            final RewardPresenterContext rewardPresenterContext = pageRef.get();
            ExceptionUtils.runOnUiThreadDelay(new Task() {
                @Override
                public final void doTask() {
                    rewardPresenterContext.handlePlayableAction(pageUrl);
                }
            }, 1500L);
            // Returning true stops handleAction from passing the event to the parent, so a
            // diverted action is not also handled the default way.
            return true;
        }
        return false;
    }

    @Override
    public final void handleAction(@NonNull JsActionEvent actionEvent) {
        boolean handleAction = handleCustomAction(actionEvent);
        if (!handleAction) {
            super.handleAction(actionEvent);
        }
    }

    @Override
    public final void fillAdLogInfo(final AdLogInfoBuilder builder) {
        super.fillAdLogInfo(builder);
        WeakReference<RewardPresenterContext> weakReference = pageRef;
        if (weakReference != null && weakReference.get() != null) {
            // Example: with the page alive and a play duration of 12000, the timestamp is 12000
            // even when defaultDuration is 5000; with the page gone and defaultDuration 5000, it
            // is 5000.
            final long duration = pageRef.get().playModule.getPlayDuration();
            builder.setTimestamp(duration);
        } else if (defaultDuration > 0) {
            builder.setTimestamp(defaultDuration);
        }
    }
}
