/*
 * Wraps one ad unit. Construction registers the slot with LogSink, `load` asks LogSink for an ad
 * id and falls back to a ready AdItem from AdManager when that id is negative, and the `notify*`
 * methods forward events to one AdListener. The expected order is create, set bounds,
 * `setListener` and `load`. An ad is then attached through `bindAd` or `deliverResult`, shown with
 * `show` or `showWithPlacement`, and finally `release` or `dispose` unregisters the slot and
 * detaches the ad.
 */
package ad.bridge;

import com.mv.bl.StringDecoder;
import com.quararo.ads.AdNativeSdk;

import app.util3.LogHelper;
import app.shared.util.text.codec.StringCodec;

/**
 * 广告控制器，封装 LogSink 调用
 */
public class AdSlot2 {

    /**
     * Used as the placement id of an attached ad and as the input for `getCacheKey`.
     */
    public String unitId = "";
    private AdItem loadedAd = null;
    private AdListener listener = null;
    /**
     * Stays -1 until `load` stores what LogSink returns; a negative value is treated as a failure
     * code.
     */
    private int adId = -1;
    private boolean shown = false;
    private boolean closed = false;
    private boolean destroyed = false;

    private AdSlot2() { }

    /**
     * Registration here is undone only by `release`, so every created slot needs a matching
     * `release`, `dispose` or `close`.
     */
    private AdSlot2(String unitId) {
        this.unitId = unitId;
        LogSink.getInstance().addRender(this);
    }

    /** static factory */
    public static AdSlot2 create(String unitId) {
        return new AdSlot2(unitId);
    }

    public void notifyPrepared() {
        if (listener != null) listener.onPrepared();
    }

    public AdItem getLoadedAd() {
        return loadedAd;
    }

    /**
     * Keeps only the first ad; later calls are ignored while one is held. State 1 marks the ad as
     * held by a slot, which `load` checks and `release` resets to 0.
     */
    public void attachAd(AdItem ad) {
        if (this.loadedAd == null) {
            this.loadedAd = ad;
            this.loadedAd.setCacheKey(getCacheKey());
            this.loadedAd.setPlacementId(this.unitId);
            this.loadedAd.setState(1);
        }
    }

    public String getUnitId() {
        return unitId;
    }

    public void notifyComplete() {
        if (listener != null) listener.onComplete();
    }

    public void notifyShow() {
        if (listener != null) listener.onShow();
    }

    public void notifyError(ReportData data) {
        if (listener != null) listener.onError(data);
    }

    /**
     * Closes at most once and only after a successful `show` has set `shown`.
     */
    public void reportShown() {
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 121),
                StringDecoder.decode(new byte[]{}, 33) + shown + StringDecoder.decode(new byte[]{}, 162) + closed);
        if (!shown || closed) return;
        closed = true;
        LogSink.getInstance().closeAD(this);
    }

    public void notifyLoadFailed(ReportData data) {
        if (listener != null) listener.onLoadFailed(data);
    }

    /**
     * Never reset, not even by `release`, so each slot delivers at most one result over its
     * lifetime.
     */
    private boolean resultDelivered = false;

    /**
     * True while an ad is attached and its show count is still below `AdItem.SHOW_LIMIT`.
     */
    public boolean isAvailable() {
        return loadedAd != null && loadedAd.getShowCount() < AdItem.SHOW_LIMIT;
    }

    public void bindAd(AdItem ad) {
        if (loadedAd == null && ad != null) {
            attachAd(ad);
            if (listener != null) listener.onLoaded();
        }
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * These bounds feed the ad key in `load` and are copied into the ad's extras as strings on
     * show.
     */
    private int offsetX, offsetY, width, height;

    public void setBounds(int x, int y, int width, int height) {
        this.offsetX = x;
        this.offsetY = y;
        this.width = width;
        this.height = height;
    }

    public interface AdListener {
        void onReady();
        void onLoadFailed(ReportData data);
        void onShow();
        void onClose();
        void onLoaded();
        void onLoadResult(boolean success);
        void onError(ReportData data);
        void onComplete();
        void onPrepared();
    }

    /**
     * 拉取广告，结果回调通过 setListener 注册
     */
    public void load() {
        this.adId = LogSink.getInstance().loadAD(this.unitId);
        if (this.adId < 0) {
            // The key is built from the same unit id, bounds and `sizeType` that were set earlier,
            // so bounds must be set before `load`. An ad whose state is not 1 is free and is
            // delivered instead of a failure.
            String adKey = AdNativeSdk.buildKey(this.unitId, this.width, this.height, this.offsetX, this.offsetY, this.sizeType);
            AdItem cachedAd = AdManager.getManager().getReadyParam(adKey);
            if (cachedAd != null && cachedAd.getState() != 1) {
                deliverResult(cachedAd);
                return;
            }
            ReportData data;
            // Codes -1 through -5 map to fixed reports. Any other negative code, for example -7,
            // yields a report whose first field is "-7".
            switch (this.adId) {
                case -1: data = new ReportData(StringCodec.decode(new byte[]{}, 194), StringCodec.decode(new byte[]{}, 145), "", ""); break;
                case -2: data = new ReportData(StringCodec.decode(new byte[]{}, 9), StringCodec.decode(new byte[]{}, 201), "", ""); break;
                case -3: data = new ReportData(StringDecoder.decode(new byte[]{}, 73), StringCodec.decode(new byte[]{}, 44), "", ""); break;
                case -4: data = new ReportData(StringCodec.decode(new byte[]{}, 48), StringCodec.decode(new byte[]{}, 155), "", ""); break;
                case -5: data = new ReportData(StringCodec.decode(new byte[]{}, 183), StringCodec.decode(new byte[]{}, 46), "", ""); break;
                default: data = new ReportData("" + this.adId, "", "", ""); break;
            }
            if (this.listener != null) {
                this.listener.onLoadFailed(data);
                this.listener.onLoadResult(false);
            }
        } else {
            String adKey = AdNativeSdk.buildKey(this.unitId, this.width, this.height, this.offsetX, this.offsetY, this.sizeType);
            AdItem cachedAd = AdManager.getManager().getReadyParam(adKey);
            // On success, a free cached ad for the same key suppresses `onReady` and nothing is
            // delivered here.
            if (cachedAd != null && cachedAd.getState() != 1) return;
            if (this.listener != null) this.listener.onReady();
        }
    }

    /**
     * A first call with a non-null ad on an empty slot attaches it and reports `onLoaded` and then
     * `onLoadResult(true)`. A null ad reports `onLoadResult(false)` unless an ad was attached
     * earlier.
     */
    public void deliverResult(AdItem ad) {
        if (resultDelivered) return;
        resultDelivered = true;
        if (ad != null && this.loadedAd == null) {
            attachAd(ad);
            if (listener != null) listener.onLoaded();
        }
        if (listener != null) listener.onLoadResult(this.loadedAd != null);
    }

    /**
     * Only `setBoundsWithMode` sets this; `setBounds` keeps the previous value, which is 0
     * initially.
     */
    private int sizeType;

    public void setBoundsWithMode(int x, int y, int width, int height, int sizeType) {
        this.offsetX = x;
        this.offsetY = y;
        this.width = width;
        this.height = height;
        this.sizeType = sizeType;
    }

    public String getCacheKey() {
        return AdNativeSdk.buildCacheKey(this.unitId);
    }

    public app.nativead.core.AdDownloadListener getAdInfo() {
        return AdManager.getManager().fetchAdInfo(this.loadedAd);
    }

    /**
     * The parameter shadows the `listener` field, and only the parameter is null-checked. `shown`
     * is set before the ad is opened, which lets `reportShown` close the slot later.
     */
    public void show(ViewHost listener) {
        if (destroyed) return;
        if (loadedAd == null || loadedAd.getShowCount() >= AdItem.SHOW_LIMIT) {
            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 215), StringCodec.decode(new byte[]{}, 10));
            return;
        }
        if (listener == null) {
            LogHelper.debugPlain(StringCodec.decode(new byte[]{}, 204), StringCodec.decode(new byte[]{}, 70));
            return;
        }
        shown = true;
        loadedAd.putExtra(StringDecoder.decode(new byte[]{}, 25), offsetX + "");
        loadedAd.putExtra(StringCodec.decode(new byte[]{}, 77), offsetY + "");
        loadedAd.putExtra(StringDecoder.decode(new byte[]{}, 9), width + "");
        loadedAd.putExtra(StringCodec.decode(new byte[]{}, 203), height + "");
        AdManager.getManager().openAd(unitId, loadedAd, listener, null);
    }

    /**
     * `onClose` fires before `release` clears the listener; in the reverse order, no callback
     * would run.
     */
    public void close() {
        if (listener != null) listener.onClose();
        dispose();
    }

    /**
     * Same checks as `show`, but it overrides the placement id set by `attachAd` with the given
     * one.
     */
    public void showWithPlacement(String placementId, ViewHost listener) {
        if (destroyed) return;
        if (loadedAd == null || loadedAd.getShowCount() >= AdItem.SHOW_LIMIT) {
            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 15), StringCodec.decode(new byte[]{}, 237));
            return;
        }
        if (listener == null) {
            LogHelper.debugPlain(StringCodec.decode(new byte[]{}, 17), StringCodec.decode(new byte[]{}, 40));
            return;
        }
        shown = true;
        loadedAd.setPlacementId(placementId);
        loadedAd.putExtra(StringDecoder.decode(new byte[]{}, 83), offsetX + "");
        loadedAd.putExtra(StringDecoder.decode(new byte[]{}, 195), offsetY + "");
        loadedAd.putExtra(StringDecoder.decode(new byte[]{}, 242), width + "");
        loadedAd.putExtra(StringCodec.decode(new byte[]{}, 122), height + "");
        AdManager.getManager().openAd(unitId, loadedAd, listener, null);
    }

    public void dispose() {
        release();
    }

    /**
     * Blocks both show methods from then on and always calls `onFailure`, so `cb` must be
     * non-null.
     */
    public void setDestroyed(ActionCallback cb) {
        destroyed = true;
        cb.onFailure();
    }

    /**
     * Resets the ad's state to 0 so that `load` no longer treats it as held. The `destroyed` and
     * `resultDelivered` flags keep their values.
     */
    public void release() {
        LogSink.getInstance().removeRender(this);
        if (loadedAd != null) {
            loadedAd.setState(0);
        }
        loadedAd = null;
        listener = null;
    }

    public int getAdId() {
        return adId;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }
}
