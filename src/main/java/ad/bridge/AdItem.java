package ad.bridge;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;
import app.util3.LogHelper;
import ads.box.config.AdConfig;

import java.util.HashMap;

/**
 * 一次广告请求的参数与状态：参数来自原生层下发的表，状态变化经 LogSink 通知出去。
 * 各平台代理用不同的名字调用同一组操作，这些名字都落到下面几个核心方法上。
 */
public class AdItem {

    /** 状态码，经 LogSink.Listener#onStatus 通知 */
    public static final int REQUEST = 1;
    public static final int FAILURE = 2;
    public static final int IMPRESSION = 3;
    public static final int CLICK = 4;
    public static final int CLOSE = 5;
    public static final int REWARD = 6;
    public static final int COMPLETE = 7;
    public static final int ERROR = 8;

    public static final int FIRST_TYPE = REQUEST;
    public static final int SECOND_TYPE = FAILURE;
    public static final int THIRD_TYPE = IMPRESSION;
    public static final int FOURTH_TYPE = CLICK;
    public static final int FIFTH_TYPE = CLOSE;
    public static final int SIXTH_TYPE = REWARD;
    public static final int SEVENTH_TYPE = COMPLETE;
    public static final int EIGHTH_TYPE = ERROR;

    /** 生命周期 */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_LOAD_FAILED = 3;
    public static final int STATE_OPENING = 4;
    public static final int STATE_SHOWING = 5;
    public static final int STATE_SHOWN = 6;
    public static final int STATE_CLOSED = 7;
    public static final int STATE_OPEN_FAILED = 8;

    public static final int MODE_CLOSED = STATE_CLOSED;
    public static final int MODE_DONE = STATE_LOAD_FAILED;

    /** 同一条广告最多展示的次数 */
    public static final int SHOW_LIMIT = 1;

    /** 参数表里的键 */
    private static final String KEY_ID = "id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_AGENT = "agent";
    private static final String KEY_CODE = "code";
    private static final String KEY_POSITION = "position";
    private static final String KEY_OPEN_TYPE = "openType";
    private static final String KEY_PRIORITY = "priority";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_GROUP = "group";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_FORMAT = "format";
    private static final String KEY_LAYOUT = "layout";
    private static final String KEY_RENDER = "render";
    private static final String KEY_BIDDING = "bidding";
    private static final String KEY_FLOOR = "floorPrice";
    private static final String KEY_SCENE = "scene";
    private static final String KEY_APP_NAME = "appName";
    private static final String KEY_PACKAGE = "packageName";
    private static final String KEY_CACHE = "cacheKey";
    private static final String KEY_CALLBACK = "callback";
    private static final String KEY_AUTO_DISMISS = "autoDismiss";
    private static final String KEY_CLOSE_ON_TAP = "closeOnTap";
    private static final String KEY_INDEX = "index";
    private static final String KEY_TEMPLATE = "template";
    private static final String KEY_SIZE = "size";
    private static final String KEY_EXTRA_ID = "extraId";
    private static final String KEY_PRELOAD = "preload";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_KIND = "kind";
    private static final String KEY_FREQUENT = "frequent";

    /** 上报用的事件名 */
    public static class AdEvent {
        public static final String LOAD = "load";
        public static final String LOADED = "loaded";
        public static final String READY = "ready";
        public static final String FAIL = "fail";
        public static final String FAILED = "failed";
        public static final String NO_AD = "no_ad";
        public static final String SPLASH_FAIL = "splash_fail";
        public static final String EVENT_LOAD_FAIL = "load_fail";
        public static final String EVENT_NOTIFY_FAIL = "notify_fail";
        public static final String RENDER_SUCCESS = "render_success";
        public static final String SHOW = "show";
        public static final String slot = "show_slot";
        public static final String EXPOSE = "expose";
        public static final String PRESENT = "present";
        public static final String CLICK = "click";
        public static final String click = CLICK;
        public static final String CLOSE = "close";
        public static final String DISMISS = "dismiss";
        public static final String CANCEL = "cancel";
        public static final String FINISH = "finish";
        public static final String TRACK = "track";
        public static final String eventType = "image_fail";
    }

    /** 竞价结果 */
    public interface AdCallback {
        void onWin();

        void onFail();
    }

    /** 信息流广告被关闭 */
    public interface NativeCloseCallback {
        void nativeClose();
    }

    /** 信息流广告加载结果 */
    public interface Listener {
        void onLoadSuccess(AdDownloadListener object);

        void onLoadFailed(String errorType, String errorMessage);
    }

    private HashMap<String, String> params = new HashMap<>();
    private int state = STATE_IDLE;
    private int price = 0;
    private int showCount = 0;
    private int loadCount = 0;
    private boolean handled = false;
    private boolean shown = false;
    private boolean rewarded = false;
    private ReportData report;
    private NativeAdInfo nativeAd;
    private AdCallback bidCallback;
    private NativeCloseCallback nativeCloseCallback;
    private Listener listener;

    public AdItem() {
    }

    public AdItem(HashMap<String, String> params) {
        if (params != null) {
            this.params = params;
        }
    }

    // ---------------------------------------------------------------- 参数

    public boolean parseFrom(String text) {
        HashMap<String, String> map = AdConfig.parseJsonMap(text);
        if (!map.containsKey(KEY_ID)) {
            return false;
        }
        this.params = map;
        return true;
    }

    public void updateFromMap(HashMap<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
    }

    /** 用另一份（原生层新下发的）参数更新本条 */
    public void update(AdItem other) {
        if (other != null && other != this) {
            params.putAll(other.params);
        }
    }

    public String getParam(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public int getInt(String key) {
        try {
            return Integer.parseInt(getParam(key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public ArrayMap<String, String> getExtMap() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.putAll(params);
        return map;
    }

    public String getExtra(String key) { return getParam(key); }
    public String getExtraValue(String key) { return getParam(key); }
    public String getField(String key) { return getParam(key); }
    public String getString(String key) { return getParam(key); }
    public String getConfig(String key) { return getParam(key); }
    public String getConfigValue(String key) { return getParam(key); }
    public String getValue(String key) { return getParam(key); }
    public String readConfigString(String key) { return getParam(key); }
    public int getExtraInt(String key) { return getInt(key); }
    public int getIntConfig(String key) { return getInt(key); }
    public void putExtra(String key, String value) { setParam(key, value); }
    public void setExtra(String key, String value) { setParam(key, value); }
    public void putParam(String key, String value) { setParam(key, value); }
    public void setConfig(String key, String value) { setParam(key, value); }
    public void logEvent(String key, String value) { setParam(key, value); }
    public void report(String key, String value) { setParam(key, value); }

    /** 从另一条（同 ID 的）广告补全参数 */
    public void bindFrom(AdItem other) { update(other); }
    public ArrayMap<String, String> getExtras() { return getExtMap(); }

    public int getId() {
        try {
            return Integer.parseInt(params.get(KEY_ID));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public int getEntryId() { return getId(); }
    public int getKey() { return getId(); }
    public int getAdKey() { return getId(); }
    public int getSlotKey() { return getId(); }
    public int getSlotId() { return getId(); }
    public String getLoadedIds() { return String.valueOf(getId()); }
    public int getAdId() { return getId(); }
    public int getCallbackId() { return getId(); }

    /** 广告类型：开屏、插屏、横幅、视频、信息流…… */
    public String getType() { return getParam(KEY_TYPE); }
    public String getAdType() { return getType(); }

    /** 承载本条广告的平台（代理名） */
    public String getPlatform() { return getParam(KEY_AGENT); }
    public String getSourceName() { return getPlatform(); }
    public String getSourceId() { return getPlatform(); }
    public String getTag() { return getPlatform(); }
    public String getNetworkName() { return getPlatform(); }
    public String getBrand() { return getPlatform(); }
    public String getSourceTag() { return getPlatform(); }
    public String getFallbackInfo() { return getPlatform(); }
    public String getLogTag() { return getPlatform(); }

    /** 平台上的广告位 ID */
    public String getCode() { return getParam(KEY_CODE); }
    public String getCodeId() { return getCode(); }
    public String getPosId() { return getCode(); }
    public String getPlacementId() { return getCode(); }
    public String getEventName() { return getCode(); }

    /** 应用里的广告位名 */
    public String getPlacement() { return getParam(KEY_POSITION); }
    public String getName() { return getPlacement(); }
    public String getPosition() { return getPlacement(); }
    public String getSlotName() { return getPlacement(); }
    public String getPlacementKey() { return getPlacement(); }
    public String getAdTitle() { return getPlacement(); }
    public String getAdDesc() { return getPlacement(); }
    /** 广告位（AdSlot2）把自己的名字记到广告上 */
    public void setPlacementId(String name) { setParam(KEY_POSITION, name); }

    /** 打开方式，决定放进哪一层 */
    public String getStatus() { return getParam(KEY_OPEN_TYPE); }
    public String getLayoutType() { return getStatus(); }
    public String getLayoutName() { return getStatus(); }
    public String getLayoutMode() { return getStatus(); }

    /** 模板：名字和编号 */
    public String getTemplate() { return getParam(KEY_TEMPLATE); }
    public int getTemplateType() { return getLayoutId(); }
    public String getSizeSpec() { return getParam(KEY_SIZE); }

    public int getPriority() { return getInt(KEY_PRIORITY); }
    public String getCategory() { return getParam(KEY_CATEGORY); }
    public String getGroup() { return getParam(KEY_GROUP); }
    public void setGroup(String group) { setParam(KEY_GROUP, group); }
    public String getSource() { return getParam(KEY_SOURCE); }
    public void setSource(String source) { setParam(KEY_SOURCE, source); }
    public String getFormat() { return getParam(KEY_FORMAT); }
    public int getLayoutId() { return getInt(KEY_LAYOUT); }
    public String getRenderType() { return getParam(KEY_RENDER); }
    public String getScene() { return getParam(KEY_SCENE); }
    public String getAppName() { return getParam(KEY_APP_NAME); }
    public String getPackageName() { return getParam(KEY_PACKAGE); }
    public int getCacheKey() { return getId(); }
    public int getRequestId() { return getId(); }
    public void setCacheKey(String key) { setParam(KEY_CACHE, key); }
    public int getIndex() { return getInt(KEY_INDEX); }
    public String getExtraId() { return getParam(KEY_EXTRA_ID); }
    public String getExtraIndex() { return getParam(KEY_INDEX); }

    /** 下载类广告（有包名） */
    public boolean isAppAd() { return !TextUtils.isEmpty(getPackageName()); }
    public boolean isLoggable() { return isAppAd(); }

    /** 平台带回的素材信息优先于配置 */
    public boolean shouldUseExtra() { return !TextUtils.isEmpty(getParam(KEY_PRELOAD)); }

    /** 平台预加载的横幅序号记下 */
    public void loadPreloadBanner(Integer index) {
        setParam(KEY_PRELOAD, String.valueOf(index));
    }
    public boolean isAutoDismiss() { return "1".equals(getParam(KEY_AUTO_DISMISS)); }
    public int getCloseOnTapState() { return Math.max(getInt(KEY_CLOSE_ON_TAP), 0); }

    /** 参数表原样转成的 JSON，回给原生层 */
    public String getRawData() {
        return new org.json.JSONObject(params).toString();
    }

    public String getReportData() { return getRawData(); }
    public String getDebugInfo() { return getRawData(); }

    @Override
    public String toString() {
        return getRawData();
    }

    // ---------------------------------------------------------------- 状态

    public int getState() { return state; }
    public int getMode() { return state; }
    public Integer getShowStatus() { return state; }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isLoaded() { return state == STATE_LOADED; }
    public boolean isShowing() { return state == STATE_SHOWING || state == STATE_SHOWN; }
    public boolean isValid() { return state == STATE_LOADED || isShowing(); }
    public int getShowCount() { return showCount; }
    public String getLoadCount() { return String.valueOf(loadCount); }
    public int getSlotState(int id) { return id == getId() ? state : STATE_IDLE; }
    public void setHandled(boolean handled) { this.handled = handled; }
    public void setShown(boolean shown) { this.shown = shown; }

    public ReportData getReport() { return report; }

    public void attachReport(ReportData report) {
        this.report = report;
    }

    private void status(int code) {
        LogSink.getInstance().onStatus(this, code, report);
    }

    /** 开始加载 */
    public void startLoad() {
        loadCount++;
        report = null;
        state = STATE_LOADING;
    }

    public void markLoadStart() { startLoad(); }
    public void start() { startLoad(); }

    /** 加载成功 */
    public void loadSuccess() {
        if (state == STATE_CLOSED) {
            return;
        }
        state = STATE_LOADED;
        if (listener != null && nativeAd != null) {
            listener.onLoadSuccess(nativeAd);
        }
        status(REQUEST);
    }

    public void onLoaded() { loadSuccess(); }
    public void markLoaded() { loadSuccess(); }
    public void notifyLoaded() { loadSuccess(); }
    public void onAdLoaded() { loadSuccess(); }
    public void onReady() { loadSuccess(); }
    public void notifyReady() { loadSuccess(); }
    public void onSuccess() { loadSuccess(); }
    public void markReceived() { loadSuccess(); }
    public void finishLoad() { loadSuccess(); }
    public void reportWin() { loadSuccess(); }
    public void notifyWin() { loadSuccess(); }
    public void notifyResult() { loadSuccess(); }
    public void markDone() { loadSuccess(); }
    public void execute() { loadSuccess(); }
    public void notifyLoadSuccess() { loadSuccess(); }

    /** 信息流广告的素材到了：记下后按加载成功处理 */
    public void loadSuccess(NativeAdInfo info) {
        nativeAd = info;
        loadSuccess();
    }

    public void onAdReady(NativeAdInfo info) { loadSuccess(info); }
    public void onNativeAdReady(NativeAdInfo info) { loadSuccess(info); }
    public void onAdRendered(NativeAdInfo info) { loadSuccess(info); }
    public void showNativeAd(NativeAdInfo info) { loadSuccess(info); }
    public void bindNativeAd(NativeAdInfo info) { loadSuccess(info); }
    public void bindNativeInfo(NativeAdInfo info) { loadSuccess(info); }
    public void reportWin(NativeAdInfo info) { loadSuccess(info); }

    public NativeAdInfo getNativeAd() { return nativeAd; }

    /** 加载失败 */
    public void loadFail(String code, String message) {
        state = STATE_LOAD_FAILED;
        report = new ReportData(code, message, getPlatform(), getCode());
        if (listener != null) {
            listener.onLoadFailed(code, message);
        }
        status(FAILURE);
    }

    public void fail(String code, String message) { loadFail(code, message); }
    public void onLoadFail(String code, String message) { loadFail(code, message); }
    public void onLoadFailed(String code, String message) { loadFail(code, message); }
    public void notifyLoadError(String code, String message) { loadFail(code, message); }
    public void notifyLoadFailed(String code, String message) { loadFail(code, message); }
    public void notifyNoAd(String code, String message) { loadFail(code, message); }
    public void onNoAd(String code, String message) { loadFail(code, message); }
    public void reportFail(String code, String message) { loadFail(code, message); }
    public void reportFailure(String code, String message) { loadFail(code, message); }
    public void reportBiddingError(String code, String message) { loadFail(code, message); }
    public void onFail(String code, String message) { loadFail(code, message); }
    public void onFailure(String code, String message) { loadFail(code, message); }
    public void onFailed(String code, String message) { loadFail(code, message); }
    public void onError(String code, String message) { loadFail(code, message); }
    public void notifyError(String code, String message) { loadFail(code, message); }
    public void notifyFailure(String code, String message) { loadFail(code, message); }
    public void markFailed(String code, String message) { loadFail(code, message); }
    public void setError(String code, String message) { loadFail(code, message); }
    public void reportError(String code, String message) { loadFail(code, message); }
    public void onRenderFailed(String code, String message) { loadFail(code, message); }
    public void reportUnknownType(String code, String message) { loadFail(code, message); }

    public void reportEvent(String code, String message, String platformCode, String platformMessage) {
        loadFail(code, message);
    }

    public void logEvent(String code, String message, String platformCode, String platformMessage) {
        loadFail(code, message);
    }

    public void notifyLoadFail(String code, String message, String platformCode, String platformMessage) {
        loadFail(code, message);
    }

    public void reportError(String code, String message, String platformCode, String platformMessage) {
        loadFail(code, message);
    }

    /** 开始打开 */
    public void markShown() {
        state = STATE_OPENING;
    }

    public void startPlay() { markShown(); }
    public void prepareShow() { markShown(); }
    public void show() { markShown(); }

    /** 展示成功 */
    public void openSuccess() {
        if (state == STATE_SHOWN || state == STATE_CLOSED) {
            return;
        }
        state = STATE_SHOWN;
        showCount++;
        shown = true;
        status(IMPRESSION);
    }

    public void onShow() { openSuccess(); }
    public void onShown() { openSuccess(); }
    public void onAdShow() { openSuccess(); }
    public void notifyShow() { openSuccess(); }
    public void notifyExpose() { openSuccess(); }
    public void notifyExposed() { openSuccess(); }
    public void onExposure() { openSuccess(); }
    public void onExposed() { openSuccess(); }
    public void recordExposure() { openSuccess(); }
    public void reportExposure() { openSuccess(); }
    public void markExposed() { openSuccess(); }
    public void recordShow() { openSuccess(); }
    public void notifyPresent() { openSuccess(); }
    public void onPresent() { openSuccess(); }
    public void onBannerShown() { openSuccess(); }
    public void notifyPlaySuccess() { openSuccess(); }
    public void onBind() { openSuccess(); }
    public void recordEvent(String event, String detail) { reportEvent(event, detail); }
    public void startNativeRender() { state = STATE_SHOWING; }

    /** 展示失败 */
    public void openFail(String code, String message) {
        state = STATE_OPEN_FAILED;
        report = new ReportData(code, message, getPlatform(), getCode());
        status(ERROR);
    }

    public void onOpenFail(String code, String message) { openFail(code, message); }
    public void notifyShowError(String code, String message) { openFail(code, message); }
    public void onShowFail(String code, String message) { openFail(code, message); }
    public void onShowFailed(String code, String message) { openFail(code, message); }
    public void reportShowError(String code, String message) { openFail(code, message); }
    public void notifyFail(String code, String message) { openFail(code, message); }
    public void reportVideoError(String code, String message) { openFail(code, message); }

    /** 被点击 */
    public void click() {
        status(CLICK);
    }

    public void onClick() { click(); }
    public void onClicked() { click(); }
    public void onAdClick() { click(); }
    public void notifyClick() { click(); }
    public void notifyClicked() { click(); }
    public void recordClick() { click(); }
    public void reportClick() { click(); }
    public void onAdClicked() { click(); }
    public void flush() { click(); }

    /** 奖励达成 */
    public void reward() {
        rewarded = true;
        status(REWARD);
    }

    public void notifyReward() { reward(); }

    public void markRewarded(int amount) {
        LogHelper.debugPlain(LogSink.TAG, "reward " + amount + " for " + getId());
        reward();
    }

    /** 视频播放完成 */
    public void complete() {
        status(COMPLETE);
    }

    public void notifyCompleted() { complete(); }
    public void onFinished() { complete(); }
    public void onFinish() { complete(); }

    /** 已关闭 */
    public void closed() {
        if (state == STATE_CLOSED) {
            return;
        }
        state = STATE_CLOSED;
        status(CLOSE);
    }

    public void onClosed() { closed(); }
    public void onAdClose() { closed(); }
    public void onDismissed() { closed(); }
    public void onDislikeClosed() { closed(); }
    public void notifyDismissed() { closed(); }
    public void onDismiss() { closed(); }
    public void onAdFinished() { closed(); }
    public void notifyClose() { closed(); }
    public void notifyClosed() { closed(); }
    public void recordClose() { closed(); }
    public void reportClosed() { closed(); }
    public void close() { closed(); }
    public void dismiss() { closed(); }
    public void hide() { closed(); }
    public void hideAd() { closed(); }
    public void finish() { closed(); }
    public void end() { closed(); }

    /** 暂停：回到空闲，等下次加载 */
    public void pause() {
        state = STATE_IDLE;
    }

    /** 恢复：回到已加载，可再展示 */
    public void resume() {
        state = STATE_LOADED;
    }

    /** 跳过：不发奖励，直接关闭 */
    public void skip() {
        closed();
    }

    /** 要求关掉信息流广告：交给注册的关闭回调 */
    public void closeAd() {
        if (nativeCloseCallback != null) {
            nativeCloseCallback.nativeClose();
        }
        closed();
    }

    /** 放掉素材和回调，参数留着 */
    public void release() {
        nativeAd = null;
        bidCallback = null;
        nativeCloseCallback = null;
        listener = null;
    }

    public void release(NativeAdInfo info) {
        if (info == nativeAd) {
            release();
        }
    }

    public void releaseAd() { release(); }
    public void releaseResources() { release(); }
    public void destroy() { release(); }
    public void clearEvents() { release(); }

    // ---------------------------------------------------------------- 竞价

    public boolean isBidding() {
        return "1".equals(getParam(KEY_BIDDING));
    }

    public int getPrice() { return price; }
    public int getEcpm() { return price; }

    public void setPrice(int price) { this.price = price; }
    public void setEcpm(int price) { setPrice(price); }
    public void setBidEcpm(int price) { setPrice(price); }
    public void setBidPrice(int price) { setPrice(price); }
    public void submitBid(int price) { setPrice(price); }
    public void submitBidPrice(int price) { setPrice(price); }
    public void reportBidPrice(int price) { setPrice(price); }
    public void onBiddingSuccess(int price) { setPrice(price); }
    public void reportEcpm(int price) { setPrice(price); }

    /** 底价：配置里没有时用自身出价 */
    public int getFloorPrice() {
        int floor = getInt(KEY_FLOOR);
        return floor > 0 ? floor : price;
    }

    public int getFloorEcpm() { return getFloorPrice(); }
    public int getFallbackEcpm() { return getFloorPrice(); }

    public void setBidCallback(AdCallback callback) { this.bidCallback = callback; }
    public void setBiddingCallback(AdCallback callback) { setBidCallback(callback); }
    public void setWinLossCallback(AdCallback callback) { setBidCallback(callback); }
    public void setWinListener(AdCallback callback) { setBidCallback(callback); }
    public void setAdCallback(AdCallback callback) { setBidCallback(callback); }
    public void setLoadCallback(AdCallback callback) { setBidCallback(callback); }
    public void setCallback(AdCallback callback) { setBidCallback(callback); }
    public void registerCallback(AdCallback callback) { setBidCallback(callback); }
    public void setOutcomeListener(AdCallback callback) { setBidCallback(callback); }
    public void addCallbackListener(AdCallback callback) { setBidCallback(callback); }

    /** 原生层给出的竞价结果 */
    public void biddingResult(boolean win) {
        AdCallback callback = bidCallback;
        if (callback == null) {
            return;
        }
        if (win) {
            callback.onWin();
        } else {
            callback.onFail();
        }
    }

    public void setNativeCloseCallback(NativeCloseCallback callback) { this.nativeCloseCallback = callback; }
    public void setCloseCallback(NativeCloseCallback callback) { setNativeCloseCallback(callback); }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // ---------------------------------------------------------------- 上报

    /** 带上平台与广告位，按事件名上报 */
    public static void report(String platform, String event, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY_AGENT, platform);
        if (!TextUtils.isEmpty(code)) {
            map.put(KEY_CODE, code);
        }
        Tracker.shared().logEvent(event, map);
    }

    public static void reportEvent(String platform, String event, String code) {
        report(platform, event, code);
    }

    /** 本条广告的一次事件 */
    public void reportEvent(String event, String detail) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY_AGENT, getPlatform());
        map.put(KEY_CODE, getCode());
        map.put(KEY_POSITION, getPlacement());
        if (!TextUtils.isEmpty(detail)) {
            map.put(KEY_CALLBACK, detail);
        }
        Tracker.shared().logEvent(event, map);
    }

    public String getReportExtras() { return getCode(); }

    /** 上报一个事件时带的参数：本条广告的参数加上事件名 */
    public ReportData reportData() { return report; }
    public int adId() { return getId(); }
    public String adCode() { return getCode(); }
    public String adName() { return getName(); }
    public String adKey() { return getCode(); }
    public int counterValue() { return loadCount; }
    public int indexValue() { return getIndex(); }
    public boolean checkReady() { return isLoaded(); }

    /** 广告位要求的宽高（dp），未给时为 0 */
    public int getWidth() { return Math.max(getInt(KEY_WIDTH), 0); }
    public int getHeight() { return Math.max(getInt(KEY_HEIGHT), 0); }
    public int getKind() { return getInt(KEY_KIND); }
    public boolean isFrequent() { return "1".equals(getParam(KEY_FREQUENT)); }
    public void setFlag(int flag) { setParam(KEY_FREQUENT, String.valueOf(flag)); }
    public void setPlacement(String placement) { setParam(KEY_POSITION, placement); }

    /** 重新加载前回到空闲 */
    public void prepare() { state = STATE_IDLE; }

    public HashMap<String, String> extras(String event) {
        HashMap<String, String> map = new HashMap<>(params);
        map.put("event", event);
        return map;
    }
}
