package ad.bridge;

import android.text.TextUtils;

import com.quararo.ads.AdNativeSdk;

import app.util3.LogHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Java 一侧与原生调度层之间的桥：向原生层要广告、把每条广告的状态变化转给原生层、
 * AdManager 的监听者、广告位（AdSlot2）和注册的 Listener。
 */
public class LogSink {
    public static final String TAG = "LogSink";

    /** 每条广告的过程 */
    public interface Listener {
        void onStart(AdItem item);

        void onStatus(AdItem item, int code);

        void onError(AdItem item, AdResult status, ReportData data);

        void onFinish(AdItem item);
    }

    private static LogSink instance;

    private final List<AdSlot2> renders = new CopyOnWriteArrayList<>();
    private Listener listener;
    private boolean ready = false;

    public static synchronized LogSink getInstance() {
        if (instance == null) {
            instance = new LogSink();
        }
        return instance;
    }

    /** 原生层准备好后调用 */
    public void init() {
        ready = true;
        LogHelper.debugPlain(TAG, "native ready");
    }

    public boolean isReady() {
        return ready;
    }

    public void setADParamCallback(Listener listener) {
        this.listener = listener;
    }

    public void addRender(AdSlot2 render) {
        renders.add(render);
    }

    public void removeRender(AdSlot2 render) {
        renders.remove(render);
    }

    public int loadAD(String name) {
        return loadAD(name, 0, 0);
    }

    /** 返回请求 ID，负数为错误码 */
    public int loadAD(String name, int width, int height) {
        if (!ready) {
            return -1;
        }
        return AdNativeSdk.loadAD(name, width, height);
    }

    /** 已加载好、可以展示的一条广告 */
    public AdItem getReadyParam(String name) {
        String key = AdNativeSdk.filterKey(name);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        for (AdItem item : AdLayerManager.getInstance().getAdsById().values()) {
            if (item.isLoaded() && key.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    public boolean isADReady(String name) {
        return getReadyParam(name) != null;
    }

    /** 原生层要求打开 */
    public void openAD(String params) {
        AdLayerManager.getInstance().openAdByTags(params);
    }

    /** 广告位展示过后交回 */
    public void closeAD(AdSlot2 render) {
        AdItem item = render.getLoadedAd();
        if (item != null) {
            AdLayerManager.getInstance().handleClose(item);
        }
    }

    /** 原生层对一次加载请求的结论，code 为 0 表示有广告 */
    public void onLoadEnd(int code, String raw, AdItem item) {
        LogHelper.debugPlain(TAG, "load end " + code + " " + raw);
        if (listener != null) {
            listener.onFinish(item);
        }
        if (item == null) {
            return;
        }
        if (item.isBidding()) {
            item.biddingResult(code == 0);
        }
        AdManager.getManager().failLoad(item.getName());
        for (AdSlot2 render : renders) {
            if (item.getName().equals(render.getUnitId())) {
                render.deliverResult(code == 0 ? item : null);
            }
        }
    }

    /** 冷启动开屏的打开结果 */
    public void coldSplashOpenResult(int adId, int errorCode) {
        AdItem item = AdLayerManager.getInstance().findAdById(adId);
        if (item == null) {
            return;
        }
        if (errorCode == 0) {
            item.openSuccess();
        } else {
            item.openFail(String.valueOf(errorCode), "");
        }
    }

    /** AdItem 的状态变化 */
    public void onStatus(AdItem item, int code, ReportData data) {
        AdNativeSdk.notifyStatus(item.getRawData(), code);
        if (listener != null) {
            if (code == AdItem.REQUEST) {
                listener.onStart(item);
            }
            listener.onStatus(item, code);
            if (code == AdItem.FAILURE) {
                listener.onError(item, AdResult.FAILED, data);
            } else if (code == AdItem.ERROR) {
                listener.onError(item, AdResult.ERROR, data);
            }
        }
        AdManager manager = AdManager.getManager();
        switch (code) {
            case AdItem.REQUEST:
                manager.cancelAdLoad(item);
                break;
            case AdItem.FAILURE:
                manager.dispatchAdEvent(item, data);
                break;
            case AdItem.IMPRESSION:
                manager.notifyShow(item);
                break;
            case AdItem.CLOSE:
                manager.destroyAd(item);
                break;
            default:
                manager.notifyAdEvent(item, data != null ? data
                        : new ReportData(String.valueOf(code), "", item.getPlatform(), item.getCode()));
                break;
        }
        for (AdSlot2 render : renders) {
            if (!item.getName().equals(render.getUnitId())) {
                continue;
            }
            switch (code) {
                case AdItem.REQUEST:
                    render.bindAd(item);
                    break;
                case AdItem.FAILURE:
                    render.notifyLoadFailed(data);
                    break;
                case AdItem.IMPRESSION:
                    render.notifyShow();
                    break;
                case AdItem.COMPLETE:
                    render.notifyComplete();
                    break;
                case AdItem.ERROR:
                    render.notifyError(data);
                    break;
                case AdItem.CLOSE:
                    render.close();
                    break;
                default:
                    break;
            }
        }
    }
}
