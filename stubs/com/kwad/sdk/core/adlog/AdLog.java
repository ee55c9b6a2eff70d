// Stands in for the Kuaishou ad SDK (not part of this source): its ad log (shows, clicks, closes and the other
// events of an ad). With no log server, the stand-in writes each event to the device log.
package com.kwad.sdk.core.adlog;

import android.util.Log;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Arrays;

public class AdLog {
    private static void log(String event, AdTemplate template, Object... details) {
        long creativeId = template == null ? 0L : AdTemplateHelper.getTemplateId(template);
        Log.d("KsAdLog", event + " creativeId=" + creativeId + " " + Arrays.deepToString(details));
    }

    public static void report(AdTemplate template, Object... details) {
        log("report", template, details);
    }

    public static void reportShow(AdTemplate template, Object... details) {
        log("show", template, details);
    }

    public static void reportShowEvent(AdTemplate template, Object... details) {
        log("showEvent", template, details);
    }

    public static void reportElementShow(AdTemplate template, Object... details) {
        log("elementShow", template, details);
    }

    public static void reportClick(AdTemplate template, Object... details) {
        log("click", template, details);
    }

    public static void reportClickEvent(AdTemplate template, Object... details) {
        log("clickEvent", template, details);
    }

    public static void reportClickInfo(AdTemplate template, Object... details) {
        log("clickInfo", template, details);
    }

    public static void reportClose(AdTemplate template, Object... details) {
        log("close", template, details);
    }

    public static void reportBackPressed(AdTemplate template, Object... details) {
        log("backPressed", template, details);
    }

    public static void reportAction(AdTemplate template, Object... details) {
        log("action", template, details);
    }

    public static void reportActionType(AdTemplate template, Object... details) {
        log("actionType", template, details);
    }

    public static void reportAdAction(AdTemplate template, Object... details) {
        log("adAction", template, details);
    }

    public static void reportAdEvent(AdTemplate template, Object... details) {
        log("adEvent", template, details);
    }

    public static void reportEvent(AdTemplate template, Object... details) {
        log("event", template, details);
    }

    public static void reportSimpleEvent(AdTemplate template, Object... details) {
        log("simpleEvent", template, details);
    }

    public static void reportPlayEvent(AdTemplate template, Object... details) {
        log("play", template, details);
    }

    public static void reportVideoSkip(AdTemplate template, Object... details) {
        log("videoSkip", template, details);
    }

    public static void reportAppLaunch(AdTemplate template, Object... details) {
        log("appLaunch", template, details);
    }

    public static void reportDeepLinkSuccess(AdTemplate template, Object... details) {
        log("deepLinkSuccess", template, details);
    }

    public static void reportDeepLinkFailed(AdTemplate template, Object... details) {
        log("deepLinkFailed", template, details);
    }

    public static void reportDialogShow(AdTemplate template, Object... details) {
        log("dialogShow", template, details);
    }

    public static void reportDialogDismiss(AdTemplate template, Object... details) {
        log("dialogDismiss", template, details);
    }

    public static void reportHandleSuccess(AdTemplate template, Object... details) {
        log("handleSuccess", template, details);
    }

    public static void reportHandleFailure(AdTemplate template, Object... details) {
        log("handleFailure", template, details);
    }

    public static void reportRewardVerify(AdTemplate template, Object... details) {
        log("rewardVerify", template, details);
    }

    public static void logSmallAppJumpFailed(AdTemplate template, Object... details) {
        log("smallAppJumpFailed", template, details);
    }

    public static class AdLogResult extends BaseJsonModel {
        public int code;
        public String msg;
    }
}
