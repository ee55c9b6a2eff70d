/*
 * Loads and shows full-screen interstitial video ads through the com.qq.e UnifiedInterstitialAD
 * SDK, one ad per AdItem, keyed by the item's id. requestAd builds the ad on the current top
 * activity, stores it in ads and starts loading. The listener then moves the item forward: it
 * records events, submits a bid price when the item is bidding, reports exposure and clicks, and
 * tracks opening so a close is reported only for an ad that was opened. show must come after a
 * successful load; it takes the stored ad out of ads and displays it, or reports an error when
 * none is stored.
 */
package ad.banner.view2;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.mv.bl.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.util3.LogHelper;
import ad.support.codec.text.impl.TextDecoder;

import java.util.Map;

/**
 * 全屏视频
 */
public class InterstitialAdManager extends AdBidNotifier {


    /**
     * SDK ad objects by item id, held from requestAd until show or onNoAD removes them; the
     * listener callbacks read this map rather than capturing the ad.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Per item id, whether onADOpened fired since the last load; onAdLoaded resets it to false and
     * onADClosed reads and deletes it.
     */
    private final SparseBooleanArray openedFlags = new SparseBooleanArray();

    /**
     * Starts no request; it only hands the stored ads and the item to the inherited loss report.
     */
    public void load(AdItem item){
        reportLoss(ads, item);
    }

    /**
     * Shows only when a stored ad, a host and its activity all exist, reporting the win before
     * display; otherwise the item gets an error. The entry is removed on both paths, so each load
     * can be shown at most once and a later show reports an error.
     */
    public void show(AdItem item, ActivityHook host) {
        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 4), StringDecoder.decodeString(new byte[]{}, 66));
        UnifiedInterstitialAD ad = ads.get(item.getId());
        if(ad == null || host == null || host.getActivity() == null){
            item.reportError(StringDecoder.decodeString(new byte[]{}, 175), TextDecoder.decode(new byte[]{}, 123));
        }else {
            reportWin(ads, item);
            ad.showFullScreenAD(host.getActivity());
        }
        ads.remove(item.getId());
    }

    /**
     * Intentionally empty; close handling lives in the listener's onADClosed.
     */
    public void onClose(AdItem item) {

    }

    /**
     * Video plays muted on auto-play with no detail page, and shows a cover image and a progress
     * bar; the duration bounds 5 and 60 are passed straight to the SDK.
     */
    private void configureVideo(UnifiedInterstitialAD ad){
        VideoOption videoOption = new VideoOption
                .Builder()
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(1)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .build();
        ad.setVideoOption(videoOption);
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
    }

    /**
     * Does nothing, and reports nothing to the item, when there is no top activity or it is
     * finishing or destroyed; otherwise creates, registers and loads the ad.
     */
    public void requestAd(final AdItem item){
        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 196), TextDecoder.decode(new byte[]{}, 234) + item.getPlacementId() + (AdLayerManager.getInstance().getActivity() == null));
        Activity top = AdLayerManager.getInstance().getActivity();
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so the version check
        // keeps older devices from calling it.
        if(top != null && !top.isFinishing()
        && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && top.isDestroyed())){
            UnifiedInterstitialAD ad = new UnifiedInterstitialAD(top, item.getPlacementId(), new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    item.markReceived();
                    UnifiedInterstitialAD ad = ads.get(item.getId());
                    // Copies one SDK extra-info value into the item only when the map exists and
                    // the value is a non-empty string.
                    if(ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String)ad.getExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 87)))){
                        item.putExtra(StringDecoder.decodeString(new byte[]{}, 131), (String)ad.getExtraInfo().get(TextDecoder.decode(new byte[]{}, 59)));
                    }
                    if(ad != null){
                        String apkInfo = ad.getApkInfoUrl();
                        LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 176), StringDecoder.decodeString(new byte[]{}, 70) + apkInfo);
                        // The recorded price comes from the SDK eCPM for bidding items and from
                        // the item's fallback eCPM otherwise, turned into a string; e.g. bidding
                        // with eCPM 300 records "300".
                        EventReporter.recordEvent(item, apkInfo, (item.isBidding() ? ad.getECPM() : item.getFallbackEcpm()) + "");
                    }
                    // 类型 2 的广告在 onVideoCached 中回调
                    if(ad != null && ad.getAdPatternType() != 2){
                        onAdLoaded();
                    }
                }

                @Override
                public void onVideoCached() {
                    // Pattern type 2 ads reach onAdLoaded only from here, once the video is
                    // cached.
                    onAdLoaded();
                }

                // Shared load-completion path: non-bidding items are notified at once, while
                // bidding items register a win/loss callback and submit the SDK eCPM as their bid.
                private void onAdLoaded(){
                    openedFlags.put(item.getId(), false);
                    UnifiedInterstitialAD ad = ads.get(item.getId());
                    if(item.isBidding()){
                        if(ad == null){
                            // A missing ad here means onNoAD or show already removed it, so the
                            // bid fails with an error instead of a price.
                            item.notifyError("", StringDecoder.decodeString(new byte[]{}, 113));
                        }else{
                            int ecpm = ad.getECPM();
                            item.registerCallback(new AdItem.AdCallback() {
                                @Override
                                public void onWin() {
                                    LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 255), TextDecoder.decode(new byte[]{}, 121));
                                    // Winning the bid lets the item proceed as loaded.
                                    item.notifyResult();
                                }

                                @Override
                                public void onFail() {
                                    LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 55), TextDecoder.decode(new byte[]{}, 32));
                                    // Losing the bid goes to the inherited loss report for this
                                    // item.
                                    reportLoss(ads, item);
                                }
                            });
                            // The SDK returns -1 when it has no price; e.g. ecpm -1 sends an
                            // error, while ecpm 300 sets a bid price of 300.
                            if(ecpm != -1){
                                item.setBidPrice(ecpm);
                            }else{
                                item.notifyError("", TextDecoder.decode(new byte[]{}, 6));
                            }
                        }
                    }else{
                        item.notifyResult();
                    }
                }

                @Override
                public void onADExposure() {
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 125), TextDecoder.decode(new byte[]{}, 225) + item.getId());
                    // Exposure also flushes the events recorded for this item in onADReceive.
                    item.reportExposure();
                    EventReporter.flushRecords(item);
                }

                @Override
                public void onADClicked() {
                    LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 123), TextDecoder.decode(new byte[]{}, 45) + item.getId());
                    item.reportClick();
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADOpened() {
                    LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 7), StringDecoder.decodeString(new byte[]{}, 65) + item.getId());
                    // Marks the ad as opened so onADClosed will report the close.
                    openedFlags.put(item.getId(), true);
                }

                @Override
                public void onADClosed() {
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 93), TextDecoder.decode(new byte[]{}, 103));
                    // SparseBooleanArray.get returns false for a missing key, so a close with no
                    // prior open, or a repeated close, is not reported.
                    if(openedFlags.get(item.getId())){
                        item.reportClosed();
                    }
                    openedFlags.delete(item.getId());
                    // The item is released before the SDK ad is cleaned up.
                    item.releaseAd();
                    UnifiedInterstitialAD ad = ads.get(item.getId());
                    // close and destroy run only if the ad is still in the map; show removes it
                    // from the map.
                    if(ad != null){
                        LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 233), StringDecoder.decodeString(new byte[]{}, 188));
                        ad.close();
                        ad.destroy();
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 213), TextDecoder.decode(new byte[]{}, 7) + error.getErrorCode() + TextDecoder.decode(new byte[]{}, 33) + error.getErrorMsg());
                    // The SDK error code is passed on as a string, and removing the entry makes a
                    // later show report an error.
                    item.notifyError(error.getErrorCode() + "", error.getErrorMsg());
                    ads.remove(item.getId());
                }

                @Override
                public void onRenderSuccess() {
                    LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 147), StringDecoder.decodeString(new byte[]{}, 210) + item.getId());
                }

                @Override
                public void onRenderFail() {
                    LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 45), TextDecoder.decode(new byte[]{}, 36) + item.getId());
                }
            });
            configureVideo(ad);
            // Stored before loadFullScreenAD because every listener callback looks the ad up by
            // item id.
            ads.put(item.getId(), ad);
            ad.loadFullScreenAD();
            // Media callbacks only log playback progress and errors.
            ad.setMediaListener(new UnifiedInterstitialMediaListener() {
                /**
                 * 视频初始化
                 */
                @Override
                public void onVideoInit() {
                    LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 55), TextDecoder.decode(new byte[]{}, 128));
                }

                /**
                 * 视频加载中
                 */
                @Override
                public void onVideoLoading() {
                    LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 221), StringDecoder.decodeString(new byte[]{}, 13));
                }

                /**
                 * 视频素材加载完成，可以播放
                 */
                @Override
                public void onVideoReady(long l) {
                    LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 203), TextDecoder.decode(new byte[]{}, 28) + l);
                }

                /**
                 * 视频开始播放
                 */
                @Override
                public void onVideoStart() {
                    LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 154), TextDecoder.decode(new byte[]{}, 64));
                }

                /**
                 * 视频暂停
                 */
                @Override
                public void onVideoPause() {
                    LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 14), TextDecoder.decode(new byte[]{}, 99));
                }

                /**
                 * 视频播放完成
                 */
                @Override
                public void onVideoComplete() {
                    LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 112), StringDecoder.decodeString(new byte[]{}, 103));
                }

                /**
                 * 视频页面打开
                 */
                @Override
                public void onVideoPageOpen() {
                    LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 18), TextDecoder.decode(new byte[]{}, 201));
                }

                /**
                 * 视频页面关闭
                 */
                @Override
                public void onVideoPageClose() {
                    LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 165), StringDecoder.decodeString(new byte[]{}, 111));
                }

                /**
                 * 视频播放错误
                 */
                @Override
                public void onVideoError(AdError error) {
                    LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 139), TextDecoder.decode(new byte[]{}, 57) + error.getErrorCode() + StringDecoder.decodeString(new byte[]{}, 31) + error.getErrorMsg());
                }
            });
            ad.setRewardListener(new ADRewardListener() {
                @Override
                public void onReward(Map<String, Object> map) {
                    LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 25), StringDecoder.decodeString(new byte[]{}, 85) + map.get(TextDecoder.decode(new byte[]{}, 174)));
                    // Every reward callback marks the item with reward value 1, whatever the map
                    // holds.
                    item.markRewarded(1);
                }
            });
        }
    }
}
