/*
 * Buffers report events in a shared static map and uploads the whole buffer once the configured
 * interval has passed since the last flush. addAction turns each event into a commercial log
 * record, stores it and then calls flushActions. flushActions copies the map into a snapshot and
 * hands it to ActionUploader. Only the success callback removes exactly those snapshot entries, so
 * events added during an upload stay queued for the next flush.
 */
package com.kwad.sdk.report;

import androidx.annotation.WorkerThread;

import app.codec.strings.text.impl.TextDecoder;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.kwai.adclient.kscommerciallogger.model.c;
import com.mv.bl.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActionQueue {

    /**
     * Keyed by action id, so a later action with the same id replaces the earlier one; entries
     * leave only through removeUploaded.
     */
    private static final Map<String, ReportAction> pendingActions = new ConcurrentHashMap();
    /**
     * Starts at 0, so the first check compares the full current epoch time against the interval.
     */
    private static long lastFlushTime;

    public static void removeUploaded(List list) {
        removeFromMap(list);
    }

    public static void flushActions() {
        long currentTime = System.currentTimeMillis() - lastFlushTime;
        if (pendingActions.size() > 0 &&
                currentTime > ReportManager.getInstance().getIntervalTime()) {
            // The timestamp moves before the upload starts, so a failed upload is not retried
            // until another interval has passed; its actions stay in the map meanwhile.
            lastFlushTime = System.currentTimeMillis();
            List actionList = getActionList();
            new StringBuilder(StringDecoder.decodeString(new byte[]{}, 250))
                    .append(actionList.size());
            ReportUtils.logDebug();
            ActionUploader.upload(actionList, new ActionUploader.UploadCallback() {
                @Override
                public final void onSuccess() {
                    ReportUtils.logDebug();
                    ActionQueue.removeUploaded(actionList);
                }
            });
        }
    }

    @WorkerThread
    public static synchronized void addAction(ReportEvent reportEvent, boolean isMonitor) {
        Map<String, ReportAction> map = ActionQueue.pendingActions;
        // The check runs before put, so the map can grow to 201 entries; after that each new event
        // is logged and dropped, but a flush is still attempted.
        if (map.size() > 200) {
            ReportUtils.logWithTag(TextDecoder.decodeString(new byte[]{}, 30),
                    TextDecoder.decodeString(new byte[]{}, 112));
        } else {
            ReportAction buildAction = buildAction(reportEvent, isMonitor);
            map.put(buildAction.actionId, buildAction);
        }
        flushActions();
    }

    private static ReportAction buildAction(ReportEvent reportEvent, boolean isMonitor) {
        // isMonitor chooses between the two builder factories; every record is tagged OTHER/OTHER
        // and carries the event's page name and JSON, and its Sh() value becomes the map key.
        c.a newBuilder =
                isMonitor ? c.a.Sn() : c.a.So();
        c commercialLog = newBuilder.b(BusinessType.OTHER)
                .b(SubBusinessType.OTHER)
                .hJ(StringDecoder.decodeString(new byte[]{}, 249))
                .hI(reportEvent.pageName)
                .z(reportEvent.toJson())
                .Sp();
        return new ReportAction(commercialLog.Sh(), commercialLog.toString(), reportEvent);
    }

    /**
     * Copies the values under the class lock so the upload works on a stable list while new
     * actions keep arriving.
     */
    private static synchronized List<ReportAction> getActionList() {
        ArrayList arrayList;
        Map<String, ReportAction> map = ActionQueue.pendingActions;
        arrayList = new ArrayList(map.size());
        for (Map.Entry<String, ReportAction> entry : map.entrySet()) {
            arrayList.add(entry.getValue());
        }
        return arrayList;
    }

    private static synchronized void removeFromMap(List<ReportAction> list) {
        if (list != null) {
            for (ReportAction reportAction : list) {
                ActionQueue.pendingActions.remove(reportAction.actionId);
            }
        }
    }
}
