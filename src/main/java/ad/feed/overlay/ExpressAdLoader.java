/*
 * Loads one template feed ad per AdItem through the ad SDK, renders it, and relays load, render,
 * show, click, bidding and close events back to the item. loadExpressAd builds the slot request
 * and may attach a prime code id and load sequence taken from the item's JSON extra.
 * NativeExpressLoadListener stores the returned ad in loadedAds under the item id and calls
 * render. Its nested ExpressInteractionListener completes the item when rendering succeeds, but
 * for bidding items readiness waits until WinLossCallback reports a win. registerAd, onFail,
 * nativeClose and releaseAd look the ad up in, or remove it from, the shared loadedAds map, and
 * showExpressAd then attaches dislike handling.
 */
package ad.feed.overlay;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.sdk.SdkManager;
import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import app.util3.DeviceInfoUtil;
import app.util3.IntPair;
import app.util3.LogHelper;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;

import ads.box.config.AdConfig;
import ads.box.config.LayoutWidthHelper;

import ad.common.text.codec.impl.TextDecoder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mv.bl.StringDecoder;
import com.caldelio.HeadlineAdAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * 信息流模板广告加载器
 */
public class ExpressAdLoader extends SdkPlaceholder {
    /**
     * Counts consecutive bidding loads that went out without the prime code id. It resets to 0
     * whenever the prime id is attached.
     */
    public int loadRetryCount;
    /**
     * Set from the first item that asks for a prime code id, then reused whenever a later load
     * attaches a prime id, even if that item carries a different code id.
     */
    public String primeRitCode;
    /**
     * Ads from successful loads, keyed by AdItem id. A later load for the same id replaces the
     * entry, and entries leave on loss, release or close.
     */
    public SparseArray<TTNativeExpressAd> loadedAds = new SparseArray<>();
    /**
     * After updateAdCountLimit this holds the smaller of the two screen dimensions, for example
     * 1080 for a 1080 x 2340 screen.
     */
    public int adCountLimit;


    /**
     * Ends the item without issuing any SDK request.
     */
    public void skipLoad(AdItem item) {
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},50));
        item.finish();
    }


    /**
     * 加载模板信息流广告的方法
     */
    public void loadExpressAd(AdItem item) {
        // Refreshes adCountLimit before each request; the value is not passed to the slot built
        // below.
        updateAdCountLimit();

        // Each request asks for exactly one ad, and the PRELOAD load type and deep-link support
        // are the same for every slot.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(item.getCodeId())
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                //要求广告申请数量
                .setAdCount(1);
        // Optional JSON settings. When they are empty the slot goes out with no prime code id and
        // no load sequence.
        String extra = item.getExtraValue(TextDecoder.decode(new byte[]{},58));
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject json = new JSONObject(extra);
                // Required key: if it is missing or not an int, getInt throws, the outer catch
                // skips all prime handling, and the load itself still proceeds.
                int needPrimeRit = json.getInt(StringDecoder.decodeString(new byte[]{},136));
                int primeRitLoadCount = 0;
                try
                {
                    // Optional key. A missing value leaves primeRitLoadCount at 0, which disables
                    // waiting so the prime id is attached on every qualifying load.
                    primeRitLoadCount = json.getInt(StringDecoder.decodeString(new byte[]{},166));
                }
                catch (JSONException e2) {
                    e2.printStackTrace();
                }
                if (needPrimeRit == 1) {
                    // Only the first qualifying item fixes the prime code id; later items reuse
                    // it.
                    if (primeRitCode == null) {
                        primeRitCode = item.getCodeId();
                    }
                    // Waiting applies only to bidding items with a positive count. With count 3:
                    // the first call checks 0+1<3 and waits (counter 1), the second checks 2<3 and
                    // waits (counter 2), and the third checks 3<3, which is false, so the prime id
                    // is attached and the counter resets. Non-bidding items never wait and reset
                    // the counter.
                    boolean curNeedWait = primeRitLoadCount == 0 ? false : item.isBidding() && (loadRetryCount + 1) < primeRitLoadCount;
                    // A waiting load is not cancelled; it continues below without the prime id.
                    if (curNeedWait)
                    {
                        //未达到设定次数,仅累加计数
                        loadRetryCount = loadRetryCount + 1;
                    }
                    else {
                        if (item.isBidding())
                        {
                            LogHelper.debugPlain(HeadlineAdAdapter.TAG, item.getKey() + StringDecoder.decodeString(new byte[]{},20) + primeRitLoadCount);
                        }
                        builder.setPrimeRit(primeRitCode);
                        // The load sequence extra must be a numeric string. A null or non-numeric
                        // value throws NumberFormatException, which the JSONException handler here
                        // does not catch.
                        builder.setAdloadSeq(Integer.valueOf(item.getExtraValue(TextDecoder.decode(new byte[]{},185))));
                        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{},102) + primeRitCode + StringDecoder.decodeString(new byte[]{},106) + item.getExtraValue(StringDecoder.decodeString(new byte[]{},72)));
                        loadRetryCount = 0;
                    }
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The width parameter must also parse as an int. A value of 0 means the width comes from
        // LayoutWidthHelper.loadWidth().
        int adSizeW = Integer.valueOf(item.getParams().get(StringDecoder.decodeString(new byte[]{},44)));
        // Height is passed as 0, so only the width is fixed by the caller.
        builder.setExpressViewAcceptedSize(adSizeW == 0 ? LayoutWidthHelper.loadWidth() : adSizeW, 0);
        AdSlot adSlot = builder.build();
        // A new native loader is created from the application context for every request. The
        // callback carries the item so that results route back to it.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdLayerManager.getInstance().getApplication());
        //加载广告
        mTTAdNative.loadNativeExpressAd(adSlot, new NativeExpressLoadListener(this, item));
    }

    /**
     * Picks the smaller screen dimension regardless of which value comes first.
     */
    public void updateAdCountLimit(){
        //取屏幕尺寸两个值中较小的一个
       IntPair screenSize = DeviceInfoUtil.getScreenSize(AdLayerManager.getInstance().getApplication());
       adCountLimit = screenSize.getFirst();
       int secondValue = screenSize.getSecond();
        if (adCountLimit > secondValue)
        {
            adCountLimit =secondValue;
        }

    }


    /**
     *
     * 模版信息流广告接口回调
     */
    private class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
        /**
         * The item this load belongs to; every callback below reports to it.
         */
        private final AdItem item;
        /**
         * The loader whose loadedAds map receives the ad.
         */
        private final ExpressAdLoader loader;

        public NativeExpressLoadListener(ExpressAdLoader loader, AdItem item) {
            this.loader = loader;
            this.item = item;
        }

        /**
         * 广告加载失败
         *
         * @param code    错误码
         * @param message 错误消息
         */
        @Override
        public void onError(int code, String message) {
            // Forwards SDK load failures to the item, with the numeric code converted to a string.
            LogHelper.debug(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{},108) + code + TextDecoder.decode(new byte[]{},242) + message);
            item.notifyError(String.valueOf(code), message);
        }


        /**
         * 模板广告加载成功
         *
         * @param ads 返回广告对象列表
         */
        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // Only the first ad is used, matching the request count of 1. An empty list, a null
            // list or a null first element is reported as an error with an empty code.
            if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                item.notifyError("", StringDecoder.decodeString(new byte[]{},175));
                return;
            }
            TTNativeExpressAd bdAd = ads.get(0);
            // The item is told it loaded before rendering starts, so any render failure arrives
            // after onLoaded.
            item.onLoaded();
            String gdtReqId = null;
            // The request id is copied into the item extras only when the SDK returns a non-empty
            // value.
            if (bdAd != null && bdAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) bdAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{},146)))) {
                gdtReqId = (String) bdAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{},141));
                item.putExtra(StringDecoder.decodeString(new byte[]{},195), gdtReqId);
            }

            // For bidding items the event carries a value from the ad's media extra info; for
            // others it carries the item's log tag. Concatenating with "" turns a null into the
            // text null.
            Inspent.tjEvent(item, item.isBidding() ? (bdAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{},18)) + "") : item.getLogTag() + "");
            // The ad is stored before render so that win, loss, release and close can find it by
            // item id.
            ExpressAdLoader.getLoadedAds(loader).put(item.getId(), bdAd);
            NativeAdInfo nativeAd = new NativeAdInfo(AdLayerManager.getInstance().getApplication(), item);
            nativeAd.setRenderType(StringDecoder.decodeString(new byte[]{},252));
            //广告互动监听回调
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{},138));
            // The listener must be set before render, because render outcomes arrive only through
            // it.
            bdAd.setExpressInteractionListener(new ExpressInteractionListener(this, nativeAd, bdAd));
            //调用render方法渲染,渲染结果在ExpressAdInteractionListener中获取
            bdAd.render();
        }

        /**
         * Receives click, show and render callbacks for one rendered ad and decides when the item
         * becomes ready.
         */
        private class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
            private final TTNativeExpressAd expressAd;
            private final NativeAdInfo nativeAd;
            private final NativeExpressLoadListener listener;


            public ExpressInteractionListener(NativeExpressLoadListener listener, NativeAdInfo nativeAd, TTNativeExpressAd expressAd) {
                this.listener = listener;
                this.nativeAd = nativeAd;
                this.expressAd = expressAd;
            }

            /**
             * Clicks are forwarded to the item.
             */
            @Override
            public void onAdClicked(View view, int type) {
                listener.item.onClicked();
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{},215));
            }

            /**
             * Shows are forwarded to the item and also recorded as a show event.
             */
            @Override
            public void onAdShow(View view, int type) {
                listener.item.onShown();
                Inspent.tjShowEvent(listener.item);
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},143));
            }

            /**
             * A render failure is reported as an item error. The ad stays in loadedAds until it is
             * released or closed.
             */
            @Override
            public void onRenderFail(View view, String msg, int code) {
                listener.item.notifyError(String.valueOf(code), msg);
                LogHelper.debug(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{},12));
            }

            /**
             * On success the rendered size is written into the item params as strings, and the SDK
             * view becomes the media view. After that, bidding and non-bidding items take
             * different paths.
             */
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{},248) + width + StringDecoder.decodeString(new byte[]{},14) + height);
                HashMap<String, String> params = nativeAd.getItem().getParams();
                params.put(TextDecoder.decode(new byte[]{},58), String.valueOf(width));
                params.put(StringDecoder.decodeString(new byte[]{},157), String.valueOf(height));
                nativeAd.setMediaView(view);

                String grdReqId = null;
                // Registering the card listener and the close callback here ties view registration
                // and closing to this rendered ad.
                nativeAd.setRegisterViewListener(new ExpressRegisterCallback(this));
                listener.item.setCloseCallback(new CloseCallback(this));
                if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{},205)))) {
                    grdReqId = (String) expressAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{},184));
                    listener.item.putExtra(StringDecoder.decodeString(new byte[]{},163), grdReqId);
                }
                // Bidding items are not marked ready here. Instead a win/loss listener is added
                // and the price is set, and readiness comes later from onWin. If the price is
                // missing from the media extra info, the item fails instead.
                if (listener.item.isBidding()) {
                    if (expressAd == null) {
                        listener.item.notifyError("", StringDecoder.decodeString(new byte[]{},138));
                    } else {
                        listener.item.addCallbackListener(new WinLossCallback(this));
                        if (expressAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{},238)) != null) {
                            listener.item.setPrice((Integer) expressAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{},24)));
                        } else {
                            listener.item.notifyError("", TextDecoder.decode(new byte[]{},239));
                        }
                    }
                    // Returning skips onNativeAdReady, which non-bidding items reach directly.
                    return;
                }

                listener.item.onNativeAdReady(nativeAd);
            }


            /**
             * Called when the item binds its layout. Bidding ads report a win again at this point,
             * and then dislike handling is attached through the layout.
             */
            private class ExpressRegisterCallback implements AdDownloadListener.AdCardListener {
                private final ExpressInteractionListener interaction;

                public ExpressRegisterCallback(ExpressInteractionListener interaction) {
                    this.interaction = interaction;
                }

                @Override
                public void registerAd(ViewBinder binder, List<View> clickViews,
                                       FrameLayout.LayoutParams buttonParams) {
                    View layoutView = binder.getLayoutView();
                    if (interaction.listener.item.isBidding()) {
                        // Looks the ad up by item id. The win price is a randomNearby value
                        // derived from an integer in the ad's media extra info.
                        ExpressAdLoader.getLoadedAds(interaction.listener.loader).get(interaction.listener.item.getId()).win((double) AdConfig.randomNearby((Integer) ExpressAdLoader.getLoadedAds(interaction.listener.loader).get(interaction.listener.item.getId()).getMediaExtraInfo().get(TextDecoder.decode(new byte[]{},105))));

                    }
                    // Without a layout view, no dislike handling is bound.
                    if (layoutView != null) {
                        ExpressAdLoader.showExpressAd(interaction.listener.loader,interaction.expressAd, (ViewGroup) layoutView, interaction.listener.item);
                    }
                }

            }

            /**
             * Handles the bidding outcome for one item.
             */
            private class WinLossCallback implements AdItem.AdCallback {
                private final ExpressInteractionListener interaction;

                public WinLossCallback(ExpressInteractionListener interaction) {
                    this.interaction = interaction;
                }

                @Override
                public void onFail() {
                    LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},237));
                    // A loss is reported only while the ad is still stored. The entry is removed
                    // in either case, so the loss cannot be reported twice.
                    if (ExpressAdLoader.getLoadedAds(interaction.listener.loader).get(interaction.listener.item.getId()) != null) {
                        ExpressAdLoader.getLoadedAds(interaction.listener.loader).get(interaction.listener.item.getId()).loss((double) AdConfig.randomScaled((Integer) ExpressAdLoader.getLoadedAds(interaction.listener.loader).get(interaction.listener.item.getId()).getMediaExtraInfo().get(TextDecoder.decode(new byte[]{},70))),TextDecoder.decode(new byte[]{},96), null);
                    }
                    ExpressAdLoader.getLoadedAds(interaction.listener.loader).remove(interaction.listener.item.getId());
                }

                @Override
                public void onWin() {
                    LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},123));
                    // Reports the win with a randomNearby price, and only then hands the ad to the
                    // item as ready.
                    interaction.expressAd.win((double) AdConfig.randomNearby((Integer) interaction.expressAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{},97))));
                    interaction.listener.item.onNativeAdReady(interaction.nativeAd);
                }
            }


            /**
             * Frees the ad when the item's native view closes.
             */
            private class CloseCallback implements AdItem.NativeCloseCallback {
                private final ExpressInteractionListener interaction;

                public CloseCallback(ExpressInteractionListener interaction) {
                    this.interaction = interaction;
                }

                @Override
                public void nativeClose() {
                    // Removal and destroy happen together, so a later releaseAd or onFail finds no
                    // entry and reports no loss.
                    if (interaction.expressAd != null) {
                        ExpressAdLoader.getLoadedAds(interaction.listener.loader).remove(interaction.listener.item.getId());
                        interaction.expressAd.destroy();
                        LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},223));
                    }
                }
            }
        }

    }

    /**
     * A bidding ad still in the map gets a loss with a randomScaled price. The entry is removed
     * for every item, and removing an id that was never stored changes nothing.
     */
    public void releaseAd(AdItem item) {

        if (item.isBidding()) {
            if (loadedAds.get(item.getId()) != null) {
                loadedAds.get(item.getId()).loss((double) AdConfig.randomScaled((Integer) loadedAds.get(item.getId()).getMediaExtraInfo().get(TextDecoder.decode(new byte[]{},162))),TextDecoder.decode(new byte[]{},24), null);
            }
        }
        loadedAds.remove(item.getId());
    }


    /**
     * Attaches the SDK dislike dialog to the ad, using the activity that is current at bind time.
     * The container arrives from showExpressAd.
     */
    public final void bindDislike(final TTNativeExpressAd ad, ViewGroup container, AdItem item) {
        ad.setDislikeCallback(SdkManager.instance().getCurrentActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{},189) + SdkManager.instance().getCurrentActivity());
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Only items of one ad type get onDislikeClosed. Every selection is still logged,
                // reported by event name, and ends with the item finishing.
                if (item.getAdType().equals(TextDecoder.decode(new byte[]{},56))) {
                    item.onDislikeClosed();
                }
                String adKey = item.getEventName();
                String msg = StringDecoder.decodeString(new byte[]{},120) + adKey;
                LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{},135), msg);
                AdLayerManager.getInstance().reportEvent(item.getEventName());
                item.finish();


            }

            // Cancelling leaves the item unchanged.
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Static accessor the nested listeners use to reach the shared map.
     */
    public static SparseArray<TTNativeExpressAd> getLoadedAds(ExpressAdLoader loader) {
        return loader.loadedAds;
    }

    /**
     * Entry point from registerAd once a layout view exists.
     */
    public static void showExpressAd(ExpressAdLoader loader,TTNativeExpressAd expressAd, ViewGroup container, AdItem item) {
        loader.bindDislike(expressAd,container,item);
    }
}
