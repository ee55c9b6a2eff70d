/*
 * Builds ReportInfo2 event records and passes each one to ReportManager.send, with one public
 * method per kind of event, all reached through the shared instance that getReporter returns.
 * Every method starts from a factory that sets the numeric event id and, when an AdTemplate is
 * given, attaches it. The method then fills the few fields that event carries and sends the record
 * at once; createCustomEvent is the exception and returns the record unsent. The only shared state
 * is the static reported flag, which lets reportDeviceInfoOnce run a single time, and two methods
 * return early unless SdkConfigHelper.isFloatSetting115One() holds.
 */
package com.kwad.components.core.adreport;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.proxy.model.AdInfoPayload;
import com.kwad.sdk.collector.AppCollector;
import com.kwad.sdk.components.AppListComponent;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.report.ReportInfo2;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.TemplateUtils;
import com.mv.bl.StringDecoder;

import protect.strings.runtime.decode.impl.ByteStringDecoder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventReporter {
    /**
     * Set to true before the device-info task is queued, so a second call returns at once even if
     * the first task has not run yet; nothing here resets it.
     */
    private static boolean reported = false;

    /**
     * Factory for the events that carry no ad template; only the event id is set here, and callers
     * fill the rest.
     */
    public static ReportInfo2 createBaseEvent(long eventId) {
        return new ReportInfo2(eventId);
    }

    /**
     * Used only by reportTemplateError, where the caller's error code itself becomes the event id
     * and the message goes in at construction.
     */
    private static ReportInfo2 createTemplateEventWithMessage(long eventId, AdTemplate adTemplate, String message) {
        return new ReportInfo2(eventId, adTemplate, message);
    }

    /**
     * Factory for events tied to an ad; the template is attached to the record when it is
     * constructed.
     */
    private static ReportInfo2 createTemplateEvent(long eventId, AdTemplate adTemplate) {
        return new ReportInfo2(eventId, adTemplate);
    }

    /**
     * Every caller gets the single INSTANCE from the holder, which is created the first time the
     * holder class is initialized, on the first call here.
     */
    public static AdEventReporter getReporter() {
        return AdEventReporterHolder.getInstance();
    }

    public final void reportAppList(Context context) {
        ReportInfo2 eventInfo = createBaseEvent(11L);
        // When no AppListComponent is registered, the method builds the record but sends nothing.
        AppListComponent appListComponent = ComponentManager.getComponent(AppListComponent.class);
        if (appListComponent != null) {
            // The result is read at indexes 0 and 1, so the component must return at least two
            // arrays; the list setting from SdkConfigHelper is passed straight through to the
            // query.
            JSONArray[] appListResult = appListComponent.queryAppList(context, SdkConfigHelper.getListSetting37());
            eventInfo.appList = appListResult[0];
            eventInfo.appListExtra = appListResult[1];
            ReportManager.send(eventInfo);
        }
    }

    public final void reportSceneCode(int sceneCode) {
        ReportInfo2 eventInfo = createBaseEvent(10107L);
        eventInfo.sceneCode = sceneCode;
        ReportManager.send(eventInfo);
    }

    public final void reportAdImpression(@NonNull AdTemplate adTemplate) {
        ReportManager.send(
                createTemplateEvent(10007L, adTemplate)
        );
    }

    public final void reportAdCardShow(@NonNull AdTemplate adTemplate) {
        ReportManager.send(
                createTemplateEvent(10208L, adTemplate)
        );
    }

    public final void reportAdCardClose(@NonNull AdTemplate adTemplate) {
        ReportManager.send(
                createTemplateEvent(10209L, adTemplate)
        );
    }

    public final void reportStatusCode(int statusCode) {
        ReportInfo2 eventInfo = createBaseEvent(10104L);
        eventInfo.statusCode = statusCode;
        ReportManager.send(eventInfo);
    }

    public final void reportPosEvent(long posId, int status) {
        // Config gate: when the setting is off, no record is built and nothing is sent.
        if (!SdkConfigHelper.isFloatSetting115One()) {
            return;
        }
        ReportInfo2 eventInfo = createBaseEvent(20000L);
        // The timestamp is taken when the record is built rather than passed in, and the version
        // code is a fixed literal shared with reportTimestampedTraceEvent.
        eventInfo.timestamp = System.currentTimeMillis();
        eventInfo.eventStatus = status;
        eventInfo.posId = posId;
        eventInfo.versionCode = 3037605;
        ReportManager.send(eventInfo);
    }

    public final void reportTemplateScene(AdTemplate adTemplate, int sceneCode) {
        ReportInfo2 eventInfo = createTemplateEvent(10108L, adTemplate);
        eventInfo.sceneCode = sceneCode;
        ReportManager.send(eventInfo);
    }

    public final void reportTemplateCounts(@NonNull AdTemplate adTemplate, int primaryCount, int secondaryCount) {
        ReportInfo2 eventInfo = createTemplateEvent(12006L, adTemplate);
        eventInfo.primaryCount = primaryCount;
        eventInfo.secondaryCount = secondaryCount;
        ReportManager.send(eventInfo);
    }

    public final void reportErrorWithCodes(@NonNull AdTemplate adTemplate, int errorCode, int errorMsg) {
        ReportInfo2 eventInfo = createTemplateEvent(10002L, adTemplate);
        // Common fields are filled first, and the ad identifier is chosen afterwards.
        eventInfo.initCommonFields();
        // When the template has an AdInfo, the identifier comes from that AdInfo; otherwise it is
        // read from the template itself.
        if (AdInfoHelper2.hasAdInfo(adTemplate)) {
            eventInfo.adIdentifier = AdInfoHelper.getAdIdentifier(
                    AdInfoHelper2.getAdInfo(adTemplate)
            );
        } else {
            eventInfo.adIdentifier = AdInfoHelper2.getAdIdentifier(adTemplate);
        }

        // Both codes go into a small JSON object whose text becomes errorMsg; if put throws, the
        // stack trace is logged and the event is still sent, with errorMsg not assigned here.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decodeString(new byte[]{}, 135), errorCode);
            jsonObject.put(ByteStringDecoder.decodeBytes(new byte[]{}, 120), errorMsg);
            eventInfo.errorMsg = jsonObject.toString();
        } catch (JSONException e) {
            Log2.printStackTraceOnly(e);
        }
        ReportManager.send(eventInfo);
    }


    public final void reportDuration(@NonNull AdTemplate adTemplate, long duration) {
        ReportInfo2 eventInfo = createTemplateEvent(10202L, adTemplate);
        eventInfo.duration = duration;
        ReportManager.send(eventInfo);
    }

    public final void reportStartTime(AdTemplate adTemplate, long time) {
        ReportInfo2 eventInfo = createTemplateEvent(10206L, adTemplate);
        eventInfo.startTime = time;
        ReportManager.send(eventInfo);
    }

    public final void reportEndTime(AdTemplate adTemplate, long time) {
        ReportInfo2 eventInfo = createTemplateEvent(10207L, adTemplate);
        eventInfo.endTime = time;
        ReportManager.send(eventInfo);
    }

    public final ReportInfo2 createCustomEvent(String key, String value) {
        ReportInfo2 eventInfo = createBaseEvent(12200L);
        eventInfo.customKey = key;
        eventInfo.customValue = value;
        return eventInfo;
    }

    public final void reportDeviceInfoOnce() {
        // The flag is checked and set on the calling thread, while collecting and sending run
        // later on TaskExecutor, off the caller's thread.
        if (reported) {
            return;
        }
        reported = true;
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                ReportInfo2 reportInfo = createBaseEvent(8L);
                // AppCollector.collect runs inside the task, when the executor gets to it, not
                // when reportDeviceInfoOnce is called.
                reportInfo.collectedInfo = AppCollector.collect();
                ReportManager.send(reportInfo);
            }
        });
    }

    public final void reportLaunch() {
        ReportManager.send(createBaseEvent(10101L));
    }

    public final void reportExit() {
        ReportManager.send(createBaseEvent(10106L));
    }

    public final void reportRenderError(@NonNull AdTemplate adTemplate, String errorType, String errorMsg) {
        ReportInfo2 eventInfo = createTemplateEvent(10003L, adTemplate);
        eventInfo.errorType = errorType;
        eventInfo.errorMsg = errorMsg;
        ReportManager.send(eventInfo);
    }

    public final void reportLoadError(@NonNull AdTemplate adTemplate, String errorType, String errorMsg) {
        ReportInfo2 eventInfo = createTemplateEvent(10005L, adTemplate);
        // Same identifier choice as reportErrorWithCodes: the template's AdInfo when present, the
        // template otherwise.
        if (AdInfoHelper2.hasAdInfo(adTemplate)) {
            eventInfo.adIdentifier = AdInfoHelper.getAdIdentifier(
                    AdInfoHelper2.getAdInfo(adTemplate)
            );
        } else {
            eventInfo.adIdentifier = AdInfoHelper2.getAdIdentifier(adTemplate);
        }

        eventInfo.errorType = errorType;
        eventInfo.errorMsg = errorMsg;
        ReportManager.send(eventInfo);
    }

    public final void reportTemplateText(AdTemplate adTemplate, int sceneCode, String sceneText) {
        ReportInfo2 eventInfo = createTemplateEvent(10109L, adTemplate);
        eventInfo.sceneCode = 1;
        eventInfo.sceneText = sceneText;
        ReportManager.send(eventInfo);
    }

    public final void reportJsonArray(@NonNull JSONArray jsonArray) {
        ReportInfo2 eventInfo = createBaseEvent(10200L);
        eventInfo.reportArray = jsonArray;
        ReportManager.send(eventInfo);
    }

    public final void reportJsonObjectWithValue(@NonNull JSONObject jsonObject, int value) {
        ReportInfo2 eventInfo = createBaseEvent(10201L);
        // The value is added to the given object under a fixed key, and that same object is then
        // attached as reportObject.
        JsonUtils.putValue(
                jsonObject, StringDecoder.decodeString(new byte[]{}, 156), value
        );
        eventInfo.reportObject = jsonObject;
        ReportManager.send(eventInfo);
    }

    public final void reportTimestampedTraceEvent(@NonNull AdTemplate template, int type) {
        // Same config gate and fixed version code as reportPosEvent, but the trace and position id
        // come from the template.
        if (!SdkConfigHelper.isFloatSetting115One()) {
            return;
        }
        // The result is used without a null check (adInfo.trace below), so the template must carry
        // an AdInfo.
        AdInfo adInfo = AdInfoHelper2.getAdInfo(template);
        ReportInfo2 eventInfo = createBaseEvent(20000L);
        eventInfo.timestamp = System.currentTimeMillis();
        eventInfo.eventStatus = type;
        eventInfo.trace = adInfo.trace;
        eventInfo.versionCode = 3037605;
        eventInfo.posId = AdInfoHelper2.getPosId(template);
        ReportManager.send(eventInfo);
    }

    public final void reportPageEventWithFlag(String k1, String v1, boolean forceReport) {
        ReportInfo2 eventInfo = createCustomEvent(k1, v1);
        // The only method here that uses the two-argument send, passing the caller's flag along
        // with the record.
        ReportManager.send(eventInfo, forceReport);
    }

    public final void reportTemplateError(int errorCode, @NonNull AdTemplate adTemplate, String errorMsg) {
        // The error code is widened to long and used as the event id; for example, errorCode 5
        // yields a record with id 5L.
        ReportManager.send(
                createTemplateEventWithMessage((long) errorCode, adTemplate, errorMsg)
        );
    }

    public final void reportErrorCodeMessage(@NonNull AdTemplate adTemplate, int errorCode, String errorMsg) {
        ReportInfo2 eventInfo = createTemplateEvent(107L, adTemplate);
        eventInfo.errorCode = errorCode;
        eventInfo.errorMsg = errorMsg;
        ReportManager.send(eventInfo);
    }

    public final void reportBlockDuration(@NonNull AdTemplate adTemplate, long displayTime, long realShowTime,
                                          int blockType) {
        ReportInfo2 eventInfo = createTemplateEvent(10203L, adTemplate);
        eventInfo.displayTime = displayTime;
        // realShowTime is stored in blockDuration, and displayTime is kept separately.
        eventInfo.blockDuration = realShowTime;
        eventInfo.blockType = blockType;
        ReportManager.send(eventInfo);
    }

    public final void reportIntegerList(boolean showStatus, List<Integer> intList) {
        ReportInfo2 eventInfo = createBaseEvent(10204L);
        eventInfo.statusFlag = showStatus;
        // An empty list leaves valueList unassigned instead of sending an empty array; a null list
        // throws here, before anything is sent.
        if (intList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (Integer value : intList) {
                jsonArray.put(value);
            }
            eventInfo.valueList = jsonArray;
        }
        ReportManager.send(eventInfo);
    }

    public final void reportSceneFlag(SceneImpl adScene, boolean flag, String sceneCode) {
        ReportInfo2 eventInfo = createBaseEvent(10216L);
        eventInfo.statusFlag = flag;
        eventInfo.sceneDesc = sceneCode;
        eventInfo.adScene = adScene;
        ReportManager.send(eventInfo);
    }

    public final void reportClickTime(@NonNull AdTemplate adTemplate, long clickTime, int clickCount) {
        ReportInfo2 eventInfo = createTemplateEvent(104L, adTemplate);
        // The record's clickTime is read from the template through TemplateUtils, and the
        // clickTime argument goes into clickElapsed.
        eventInfo.clickTime = TemplateUtils.getClickTimeMs(adTemplate);
        eventInfo.clickElapsed = clickTime;
        eventInfo.clickCount = clickCount;
        ReportManager.send(eventInfo);
    }

    /**
     * Copies the payload's four proxy fields one-for-one into the record; payload must not be
     * null.
     */
    public final void reportAdInfoFields(AdInfoPayload payload) {
        ReportInfo2 reportInfo = createBaseEvent(10215L);
        reportInfo.proxyName = payload.proxyName;
        reportInfo.proxyType = payload.proxyType;
        reportInfo.proxyStatus = payload.proxyStatus;
        reportInfo.proxyMessage = payload.proxyMessage;
        ReportManager.send(reportInfo);
    }

    /**
     * Holds the single reporter; INSTANCE is created when this nested class is first initialized,
     * which the JVM does once.
     */
    public static final class AdEventReporterHolder {
        private static final AdEventReporter INSTANCE = new AdEventReporter();

        public static AdEventReporter getInstance() {
            return INSTANCE;
        }
    }
}
