/*
 * Loads one feed ad per AdItem through BaiduNativeManager, turns the first returned NativeResponse
 * into a NativeAdInfo the app can render, and reports load, bid, exposure and click events back to
 * that AdItem. loadAd is the entry point: its load callback caches the response in responseCache
 * under the item's cache key, builds image, video or shake-view media, then either shows the ad at
 * once or, for bidding items, reports a price and waits for onWin or onFail. The cached response
 * leaves responseCache when the app registers the ad view, through updateCache, or through
 * handleBiddingLoss on a lost bid. Interaction wiring is deferred: the SDK callbacks are attached
 * only when registerAd receives a ViewBinder with the layout.
 */
package ad.express;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.axh.mfsmxc.R;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.ads.BaiduAdapter;
import com.mv.bl.StringCipher;

import ad.express.SplashResIds;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ads.box.config.AdConfig;
import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import app.ads.sdk.SdkManager;
import app.util3.BitmapUtils;
import app.util3.LogHelper;
import app.codec.text.strings.decode.StringDecoder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

public class FeedAdLoader extends AdBiddingHelper {

    /**
     * Holds the loaded NativeResponse for each AdItem, keyed by its int cache key; a later load
     * with the same key overwrites the earlier entry through put.
     */
    private SparseArray<NativeResponse> responseCache = new SparseArray<>();

    /**
     * Logs, then leaves teardown to AdItem.release; responseCache is not touched here, so a cached
     * response for the item stays until updateCache, registerAd or a bid loss removes it.
     */
    public void releaseAd(AdItem item) {

        LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 55));
        item.release();
    }

    /**
     * Bidding items go through the inherited handleBiddingLoss, which receives the whole cache
     * along with the item; non-bidding items just have their key removed, which does nothing if
     * registerAd already removed it.
     */
    public void updateCache(AdItem adItem) {

        if (adItem.isBidding()) {
            handleBiddingLoss(responseCache, adItem);
        } else {
            responseCache.remove(adItem.getCacheKey());
        }
    }

    /**
     * Builds a fresh BaiduNativeManager on the application context for the item's code on every
     * call; results arrive only through the FeedAdListener callbacks below, never as a return
     * value.
     */
    public void loadAd(final AdItem adItem) {

        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(
                AdLayerManager.getInstance().getApplication(), adItem.getCode());

        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(3)
                .build();

        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {

                // The item is marked loaded before the result is checked, so a null or empty list,
                // or a null first entry, still counts as loaded but ends with neither reportError
                // nor showNativeAd.
                adItem.markLoaded();

                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    return;
                }

                final NativeResponse response = list.get(0);

                // Bidding items report the response's ECPM level and non-bidding ones report their
                // floor price as text, e.g. a floor of 50 is sent as "50"; a bidding response with
                // an empty ECPM level is only logged and sends no event.
                if (adItem.isBidding()) {
                    if (TextUtils.isEmpty(response.getECPMLevel())) {
                        LogHelper.debug(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 228));
                    } else {
                        Inspent.tjEvent(adItem, response.getECPMLevel());
                    }
                } else {
                    Inspent.tjEvent(adItem, adItem.getFloorPrice() + "");
                }

                // Cached before any view is built, so the entry exists even if later steps throw;
                // only the first response in the list is used.
                responseCache.put(adItem.getCacheKey(), response);
                final NativeAdInfo adInfo = new NativeAdInfo(AdLayerManager.getInstance().getApplication(), adItem);
                adInfo.setDesc(response.getDesc());
                adInfo.setTitle(response.getTitle());
                adInfo.setIconUrl(response.getIconUrl());

                /**
                 * 摇一摇广告
                 */
                View shakeView = response.renderShakeView(80, 80, new NativeResponse.AdShakeViewListener() {
                    @Override
                    public void onDismiss() {
                        LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 128));
                    }
                });
                // renderShakeView returns null when the response has no shake creative; that null
                // decides below whether the media is wrapped in the shake layout.
                LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 165) + (shakeView == null));
                // The logo is decoded from SplashResIds.RES_ID and scaled to 30 by 30 on every
                // load.
                adInfo.setLogoBitmap(BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(
                        AdLayerManager.getInstance().getApplication().getResources(), SplashResIds.RES_ID), 30, 30));

                List<String> imageUrlList = new ArrayList<>();
                // A single image URL counts only when it is longer than 5 characters, so a
                // 5-character string is skipped and the render type is left unset here.
                if (response.getImageUrl() != null && response.getImageUrl().length() > 5) {
                    LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 49));
                    imageUrlList.add(response.getImageUrl());
                    adInfo.setRenderType(StringCipher.decode(new byte[]{}, 106));
                }

                // Multiple pictures replace the single image; the render type depends on whether
                // exactly one or more than one URL came back.
                if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                    // 多图时以组图列表替换单图
                    imageUrlList.clear();
                    for (String url : response.getMultiPicUrls()) {
                        imageUrlList.add(url);
                    }
                    LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 104));
                    adInfo.setRenderType(response.getMultiPicUrls().size() == 1 ? StringCipher.decode(new byte[]{}, 83) : StringCipher.decode(new byte[]{}, 161));
                }
                // The list can be empty when neither a usable single image nor multiple pictures
                // were returned.
                adInfo.setImageUrls(imageUrlList);

                /**
                 * 视频流广告
                 */
                if (!TextUtils.isEmpty(response.getVideoUrl())) {
                    // Any non-empty video URL takes this branch, which overrides the render type
                    // set from the images; the image list stays on adInfo.
                    LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 166) + adItem.getRenderType());
                    // 先初始化XNativeView，再调用setNativeItem传素材，最后调用render进行渲染
                    final XNativeView videoView = new XNativeView(AdLayerManager.getInstance().getApplication());
                    videoView.setNativeItem(response);
                    videoView.render();

                    // Sound is on only when the item's render type matches this one value; every
                    // other type plays muted.
                    if (adItem.getRenderType().equals(StringDecoder.decodeString(new byte[]{}, 241))) {
                        videoView.setVideoMute(false);
                    } else {
                        videoView.setVideoMute(true);
                    }

                    videoView.setShowProgress(true);
                    //进度条颜色
                    videoView.setProgressBarColor(Color.GRAY);
                    //进度条背景色
                    videoView.setProgressBackgroundColor(Color.BLACK);
                    //进度条高度
                    videoView.setProgressHeightInDp(1);

                    // With the video view as media view, wrapAdView later returns it unchanged
                    // instead of building an image view.
                    adInfo.setMediaView(videoView);
                    adInfo.setRenderType(StringCipher.decode(new byte[]{}, 53));
                    // render runs again on each attach and pause runs on each detach, so playback
                    // follows whether the view is in a window.
                    videoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View view) {
                            videoView.render();
                        }

                        @Override
                        public void onViewDetachedFromWindow(View view) {
                            videoView.pause();
                        }
                    });
                    // Every video playback event here is only logged; none reaches the AdItem.
                    videoView.setNativeVideoListener(new INativeVideoListener() {
                        @Override
                        public void onRenderingStart() {
                            LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 184));
                        }

                        @Override
                        public void onResume() {
                            LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 70));
                        }

                        @Override
                        public void onPause() {
                            LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 237));
                        }

                        @Override
                        public void onError() {
                            LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 11));
                        }

                        @Override
                        public void onCompletion() {
                            LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 206));
                        }
                    });
                }

                // With a shake view, the layout is inflated from the activity; its content
                // container gets wrapAdView's result (the video view, or an image view for a
                // random image) and the shake view is centred in its own container at 240 by 240
                // pixels. The inflated layout then replaces the media view, so for video ads the
                // video ends up inside it.
                if (shakeView != null) {
                    View llContentView = LayoutInflater.from(
                            AdLayerManager.getInstance().getActivity())
                            .inflate(R.layout.ifg, null);
                    RelativeLayout container = llContentView.findViewById(R.id.pqd);
                    RelativeLayout shakeContainer = llContentView.findViewById(R.id.del);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(240, 240);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                    container.addView(wrapAdView(adInfo));
                    shakeContainer.addView(shakeView, layoutParams);

                    adInfo.setMediaView(llContentView);
                }

                // The button text depends only on whether the response needs an app download.
                adInfo.setButtonText(response.isNeedDownloadApp() ? StringDecoder.decodeString(new byte[]{}, 40) : StringCipher.decode(new byte[]{}, 244));

                // Runs when the app binds its view: it drops the cache entry, sends the show
                // event, reports a bidding win, wires SDK interactions to the layout view, and
                // sets a close callback, in that order.
                adInfo.setRegisterViewListener(new AdDownloadListener.AdCardListener() {
                    @Override
                    public void registerAd(ViewBinder viewBinder, List<View> clickViewList, FrameLayout.LayoutParams layoutParams) {

                        final View layoutView = viewBinder.getLayoutView();

                        // After this removal, a plain updateCache for the same key finds nothing
                        // to remove.
                        responseCache.remove(adItem.getCacheKey());
                        LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 27) + adItem.getCacheKey());

                        Inspent.tjShowEvent(adItem);

                        if (adItem.isBidding()) {
                            if (response != null && !TextUtils.isEmpty(response.getECPMLevel())) {
                                // Integer.parseInt throws NumberFormatException out of registerAd
                                // if the ECPM level is not a decimal integer.
                                int win = Integer.parseInt(response.getECPMLevel());
                                // The parsed price goes through AdConfig.randomNearby, and that
                                // result, not the raw ECPM, is passed to buildBiddingParams and
                                // sent with biddingSuccess.
                                win = AdConfig.randomNearby(win);

                                LinkedHashMap<String, Object> url = buildBiddingParams(StringDecoder.decodeString(new byte[]{}, 126), true, win);
                                response.biddingSuccess(url, null);
                            }
                        }
                        // The same click list is passed for both click-view arguments of
                        // registerViewForInteraction.
                        response.registerViewForInteraction(layoutView, clickViewList,
                                clickViewList, new NativeResponse.AdInteractionListener() {
                                    @Override
                                    public void onADExposed() {
                                        LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 85));

                                        // View.post runs notifyExposed on the UI thread after the
                                        // SDK callback has returned.
                                        layoutView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                adItem.notifyExposed();
                                            }
                                        });
                                    }

                                    // Exposure failures are ignored; the AdItem gets no notice.
                                    @Override
                                    public void onADExposureFailed(int reasonCode) {

                                    }

                                    @Override
                                    public void onAdClick() {
                                        // Ordinary clicks and union clicks below both end in
                                        // notifyClicked, posted to the UI thread the same way.
                                        layoutView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                adItem.notifyClicked();
                                            }
                                        });
                                        LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 252));

                                    }

                                    @Override
                                    public void onADStatusChanged() {
                                        LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 192));

                                    }

                                    @Override
                                    public void onAdUnionClick() {

                                        layoutView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                adItem.notifyClicked();
                                            }
                                        });

                                        LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 86));

                                    }
                                });
                        // The close callback only logs; it does not release the response or the
                        // item.
                        adItem.setNativeCloseCallback(new AdItem.NativeCloseCallback() {
                            @Override
                            public void nativeClose() {
                                LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 130));
                            }
                        });
                    }
                });
                if (adInfo.getRegisterViewListener() != null) {
                    if (adItem.isBidding()) {
                        // For bidding items showNativeAd waits for onWin, and onFail hands the
                        // cache to handleBiddingLoss; the callback is set before reportBidPrice,
                        // so it is already in place whenever the result comes back.
                        adItem.setAdCallback(new AdItem.AdCallback() {
                            @Override
                            public void onWin() {
                                adItem.showNativeAd(adInfo);
                            }

                            @Override
                            public void onFail() {
                                handleBiddingLoss(responseCache, adItem);
                            }
                        });
                        // The raw ECPM is reported here, e.g. "120" becomes 120, unlike the price
                        // adjusted in registerAd; a missing ECPM level reports an error with an
                        // empty code instead.
                        if (response != null && !TextUtils.isEmpty(response.getECPMLevel())) {
                            int bidPrice = Integer.parseInt(response.getECPMLevel());
                            adItem.reportBidPrice(bidPrice);
                        } else {
                            adItem.reportError("", StringDecoder.decodeString(new byte[]{}, 129));
                        }

                    } else {
                        // Non-bidding items are shown as soon as the response is built.
                        adItem.showNativeAd(adInfo);
                    }
                    LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 187));
                } else {
                    adItem.reportError("", StringDecoder.decodeString(new byte[]{}, 221));
                    LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 229));
                }
            }

            @Override
            public void onNativeFail(int reason, String reasonMessage, NativeResponse nativeResponse) {

                // Failure and no-ad both forward the numeric reason as text, e.g. 3 becomes "3",
                // with the SDK message.
                adItem.reportError(reason + "", reasonMessage);
                LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 206) + reasonMessage);
            }

            @Override
            public void onNoAd(int reason, String reasonMessage, NativeResponse nativeResponse) {
                adItem.reportError(reason + "", reasonMessage);
                LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 63) + reasonMessage);
            }

            // Video caching results are only logged and do not affect the AdItem.
            @Override
            public void onVideoDownloadSuccess() {
                /**
                 * 视频缓存成功
                 */
                LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 218));
            }

            @Override
            public void onVideoDownloadFailed() {
                /**
                 * 视频缓存失败
                 */
                LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 120));
            }

            // Landing-page close is only logged.
            @Override
            public void onLpClosed() {
                /**
                 * 广告落地页关闭事件
                 */
                LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 91));
            }
        });
    }

    /**
     * Returns the media view already set on nativeAdInfo when there is one; otherwise builds a
     * RemoteImageView on the SdkManager application context showing one image URL picked uniformly
     * at random, e.g. with 3 URLs nextInt(3) yields index 0, 1 or 2. An empty or null list falls
     * back to getImageUrl, and FIT_XY stretches the image to the view's bounds.
     */
    private static View wrapAdView(NativeAdInfo nativeAdInfo) {

        View mediaView = nativeAdInfo.getMediaView();
        if (mediaView != null) {
            return mediaView;
        }
        List<String> urlList = nativeAdInfo.getImageUrls();
        String imageUrl;
        if (urlList != null && !urlList.isEmpty()) {
            int size = urlList.size();
            Random r = new Random();
            int rIndex = r.nextInt(size);
            LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 227) + size + StringCipher.decode(new byte[]{}, 33) + rIndex);
            imageUrl = urlList.get(rIndex);
        } else {
            imageUrl = nativeAdInfo.getImageUrl();
        }
        RemoteImageView imageView = new RemoteImageView(SdkManager.instance().getApplication());
        mediaView = imageView;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageUrl(imageUrl);
        return mediaView;
    }
}
