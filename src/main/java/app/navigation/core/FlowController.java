/*
 * Drives an AdItem through its lifecycle. Most handle methods return early on a null item, log the
 * concrete subclass name, and forward to one AdItem call. Results are kept per entry id:
 * handleResult stores them, getEntry reads them, and handleRequest and handleAbort drop them. Two
 * fields are shared across calls. handleStart records currentType and pause sets paused. getEntry
 * clears paused only when currentType matches a constant, and handleRequest adds its extra only
 * while paused is false.
 */
package app.navigation.core;

import android.util.SparseArray;

import ad.bridge.AdItem;
import ad.bridge.ReportData;
import app.nativead.core.NativeAdInfo;
import app.util3.LogHelper;
import app.text.codec.core.impl.TextDecoder;
import com.mv.bl.StringDecoder;

public class FlowController
{
    /**
     * This holds the base class name, while each message is prefixed with
     * getClass().getSimpleName(), so a subclass still shows its own name in the text.
     */
    private String tag = FlowController.class.getSimpleName();
    /**
     * Set true only by pause and cleared only in getEntry; one pause therefore affects later
     * handleRequest calls for every item on this controller.
     */
    private boolean paused = false;
    /**
     * Starts empty and is replaced by the item's type on each handleStart.
     */
    private String currentType = "";
    /**
     * Keyed by AdItem entry id; a SparseArray maps int keys without boxing them.
     */
    private SparseArray<Object> entries;

    public FlowController()
    {
        entries = new SparseArray<>();
    }

    /**
     * A null object is not stored, but the item is still marked done.
     */
    public void handleResult(AdItem adItem, Object object)
    {
        if (adItem == null)
        {
            return;
        }

        LogHelper.debugWithTrace(tag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{}, 51));
        if (object != null)
        {
            // putEntry replaces any earlier value for the same id.
            putEntry(adItem.getEntryId(), object);
        }
        adItem.markDone();
    }

    /**
     * The item comes from the native info and then has that same info bound back to it.
     */
    public void handleStep(NativeAdInfo nativeAdInfo)
    {
        AdItem adItem = nativeAdInfo.getAdParam();
        if (adItem == null)
        {
            return;
        }

        LogHelper.debugWithTrace(tag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{}, 203));
        adItem.bindNativeInfo(nativeAdInfo);
    }

    /**
     * Removes only a present, non-null entry; for example, putEntry(7, x) then removeEntry(7) logs
     * size 0, and a second removeEntry(7) takes the else branch.
     */
    public void removeEntry(int entryId)
    {
        if (entries != null && entries.get(entryId) != null)
        {
            entries.remove(entryId);
            LogHelper.debugWithTrace(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 207) + entryId + StringDecoder.decode(new byte[]{}, 192) + entries.size());
        }
        else
        {
            LogHelper.debugWithTrace(tag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{}, 187) + entryId);
        }
    }

    public void handleFinish(AdItem adItem)
    {
        if (adItem == null)
        {
            return;
        }

        LogHelper.debugWithTrace(tag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{}, 134));
        adItem.finish();
    }

    /**
     * Returns null for an id that was never stored or was already removed.
     */
    public Object getEntry(int entryId)
    {
        // 当前类型匹配时清除暂停标记
        if (currentType.equals(TextDecoder.decode(new byte[]{}, 38)))
        {
            paused = false;
        }

        return entries != null ? entries.get(entryId) : null;
    }

    /**
     * Items whose type differs from the constant are paused before execute; a matching type gets
     * the extra only when no pause is pending.
     */
    public void handleRequest(AdItem adItem)
    {
        if (adItem == null)
        {
            return;
        }

        LogHelper.debugWithTrace(tag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{}, 204));
        String adType = adItem.getType();
        if (!StringDecoder.decode(new byte[]{}, 250).equals(adType))
        {
            adItem.pause();
        }
        else
        {
            // 未被暂停时设置附加参数
            if (!paused)
            {
                adItem.setExtra(StringDecoder.decode(new byte[]{}, 156), TextDecoder.decode(new byte[]{}, 75));
            }
        }

        // execute runs before removeEntry, so any result stored for this id is dropped once the
        // request has run.
        adItem.execute();
        removeEntry(adItem.getEntryId());
    }

    /**
     * Besides pausing this item, this sets the shared flag read by handleRequest.
     */
    public void pause(AdItem adItem)
    {
        if (adItem == null)
        {
            return;
        }

        LogHelper.debugWithTrace(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 154));
        adItem.pause();
        paused = true;
    }

    public void putEntry(int entryId, Object object)
    {
        entries.put(entryId, object);
        LogHelper.debugWithTrace(tag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{}, 89) + entryId + TextDecoder.decode(new byte[]{}, 209) + entries.size());
    }

    public void handleStart(AdItem adItem)
    {
        if (adItem == null)
        {
            return;
        }

        // Recorded before start so that getEntry can compare against it.
        currentType = adItem.getType();

        LogHelper.debugWithTrace(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 247));
        adItem.start();
    }

    public void handleAction(AdItem adItem, ReportData reportData)
    {
        if (adItem == null)
        {
            return;
        }

        LogHelper.debugWithTrace(tag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{}, 95) + reportData.getSessionId() + TextDecoder.decode(new byte[]{}, 235) + reportData.getUserId());
        // The report is attached first, then its tag and token are sent through reportEvent.
        adItem.attachReport(reportData);
        adItem.reportEvent(reportData.getTag(), reportData.token);
    }

    public void handleEnd(AdItem adItem)
    {
        if (adItem == null)
        {
            return;
        }

        LogHelper.debugWithTrace(tag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{}, 45));
        adItem.end();
    }

    /**
     * Drops the stored entry before attaching the report; the item is neither finished nor ended
     * here.
     */
    public void handleAbort(AdItem adItem, ReportData reportData)
    {
        if (adItem == null)
        {
            return;
        }

        removeEntry(adItem.getEntryId());
        adItem.attachReport(reportData);
    }
}
