/*
 * Loads one feed ad per request through the ad SDK, turns it into a NativeAdInfo and passes it on
 * through the AdItem's callbacks. loadFeedAd builds an AdSlot, adding a prime rit and load
 * sequence when the item's extra JSON asks for them. Its load callback caches the TTFeedAd in
 * adCache and wires video, download and interaction listeners that forward to listeners held by
 * the NativeAdInfo. adCache is shared by the load callback, the bidding win and loss paths,
 * reportLossAndRemove and the close callback, so an entry lives from a successful load until a
 * loss, close or removal drops it. Bidding items are released only after onWin, while other items
 * are released as soon as they load.
 */
package ad.feed.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.mv.bl.StringDecoder;
import com.caldelio.HeadlineAdAdapter;
import com.velraria.DeviceInfo;

import ad.feed.overlay.DrawableResources;
import app.feature.nativead.NativeAdHandler;
import ad.bridge.AdItem;
import app.ads.sdk.SdkManager;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import app.nativead.core.AdDownloadListener.AdCardListener;
import ads.box.config.AdConfig;
import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.callback2.AdSdk;
import app.util3.DeviceInfoUtil;
import app.util3.IntPair;
import app.util3.LogHelper;
import app.text.core.common.codec.TextDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息流广告加载器
 *
 */
public class FeedAdLoader extends SdkPlaceholder
{
    /**
     * Holds loaded ads keyed by AdItem.getAdKey(); SparseArray.put replaces any earlier entry with
     * the same key, and remove on a missing key does nothing.
     */
    public SparseArray<TTFeedAd> adCache = new SparseArray<>();
    /**
     * The smaller of the two screen dimensions, rewritten by loadScreenLimit at the start of every
     * loadFeedAd call.
     */
    public int maxCount;
    /**
     * Set from the code id of the first item whose extra flag equals 1, and never cleared in this
     * class, so later items keep sending that first code id as their prime rit.
     */
    public String primeRit;
    /**
     * Counts bidding loads skipped since the last prime-rit load; with count 3 it goes 0 to 1,
     * then 1 to 2, and on the third call 2 + 1 >= 3 sends the prime rit and resets it to 0.
     */
    public int loadIndex;

    /**
     * Reads the screen size as an IntPair and keeps whichever component is smaller; with first
     * 1080 and second 2340, maxCount ends as 1080.
     */
    public void loadScreenLimit()
    {
        IntPair ll = DeviceInfoUtil.getScreenSize(SdkManager.instance().getApplication());
        maxCount = ll.getFirst();
        int second = ll.getSecond();
        if ( maxCount > second)
        {
            maxCount = second;
        }
    }

    /**
     * Only bidding items with a cached ad send a loss notice; the cache entry is removed for every
     * item, even when no loss is sent.
     */
    public void reportLossAndRemove(AdItem adItem)
    {
        if (adItem.isBidding() && adCache.get(adItem.getAdKey()) != null)
        {
            // The media extra value is cast to Integer and passed through AdConfig.randomScaled,
            // and that result becomes the price given to loss().
            double winPrice = (double) AdConfig.randomScaled((Integer) adCache.get(adItem.getAdKey()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 207)));
            adCache.get(adItem.getAdKey()).loss(winPrice, TextDecoder.decodeString(new byte[]{}, 152), null);
        }
        // After this removal, a later onFail or nativeClose lookup for the same key finds no
        // cached ad.
        adCache.remove(adItem.getAdKey());
    }

    /**
     * Works asynchronously: the result reaches the caller only through AdItem callbacks such as
     * onFailure, release and loadPreloadBanner.
     */
    public void loadFeedAd(final AdItem adItem)
    {
        // Refreshes maxCount before each request.
        loadScreenLimit();
        // Each request asks for exactly one ad with deep links enabled and the preload load type.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD);

        // With no extra JSON, the slot is built without a prime rit or load sequence and loadIndex
        // is left unchanged.
        String extraJson = adItem.getExtra(StringDecoder.decode(new byte[]{}, 207));
        if (!TextUtils.isEmpty(extraJson))
        {
            try
            {
                JSONObject jsonObject = new JSONObject(extraJson);
                // A missing flag makes getInt throw, which jumps to the outer catch and skips all
                // prime-rit handling for this load.
                int primeRitFlag = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 229));
                int count = 0;
                // The count read has its own catch, so a missing count leaves it at 0 rather than
                // abandoning the prime-rit step.
                try
                {
                    count = jsonObject.getInt(TextDecoder.decodeString(new byte[]{}, 229));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (primeRitFlag == 1)
                {
                    if (primeRit == null)
                    {
                        primeRit = adItem.getCodeId();
                    }
                    // Non-bidding items and a count of 0 always take this branch; bidding items
                    // with a count take it once every count calls, as traced on loadIndex.
                    if (count == 0 || ! adItem.isBidding() || loadIndex + 1 >= count)
                    {
                        if (adItem.isBidding())
                        {
                            LogHelper.debugPlain(HeadlineAdAdapter.TAG, adItem.getSlotKey() + StringDecoder.decode(new byte[]{}, 126) + count);
                        }
                        // The slot gets the shared primeRit, not necessarily this item's own code
                        // id.
                        builder.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException on a missing or non-numeric
                        // value, and the JSONException handler below does not catch it.
                        builder.setAdloadSeq(Integer.valueOf(adItem.getExtra(StringDecoder.decode(new byte[]{}, 41))));
                        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 47) + primeRit + StringDecoder.decode(new byte[]{}, 219) + adItem.getExtra(TextDecoder.decodeString(new byte[]{}, 219)));
                        // Restarts the skip count so the next prime-rit load is again count calls
                        // away.
                        loadIndex = 0;
                    }
                    else
                    {
                        // Skipped bidding loads still go ahead, only without the prime rit and
                        // load sequence.
                        loadIndex ++;
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        // Built after the JSON step so any prime rit and load sequence set above are included.
        AdSlot mTTAdSlot = builder.build();

        // A new TTAdNative is created for each request from the application context; the listener
        // below is where every outcome of the load is handled.
        TTAdSdk.getAdManager().createAdNative(SdkManager.instance().getApplication()).loadFeedAd(mTTAdSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogHelper.debug(HeadlineAdAdapter.TAG, TextDecoder.decodeString(new byte[]{}, 228) + adItem.getType() + StringDecoder.decode(new byte[]{}, 16) + code + StringDecoder.decode(new byte[]{}, 160) + message);
                // The SDK's integer error code is passed on as a string.
                adItem.onFailure(String.valueOf(code), message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // An empty or null list, or a null first element, fails the item before anything
                // is cached.
                if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                    LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decodeString(new byte[]{}, 96) + adItem.getAdKey());
                    adItem.onFailure("", TextDecoder.decodeString(new byte[]{}, 135));
                    return;
                }

                LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decodeString(new byte[]{}, 106) + adItem.getType() + StringDecoder.decode(new byte[]{}, 58));

                // Only the first ad is used, matching the ad count of 1 requested on the slot.
                final TTFeedAd ad  = ads.get(0);
                // Caching comes first so the win, loss and close paths below can find the ad by
                // key.
                adCache.put(adItem.getAdKey(), ad);
                adItem.markLoaded();

                // Copies a string from the ad's media extra info into the item's extras only when
                // it is present and non-empty.
                if(ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 190))))
                {
                    adItem.putExtra(TextDecoder.decodeString(new byte[]{}, 164), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 242)));
                }

                // Bidding items report a media extra value, where string concatenation turns a
                // missing value into "null"; other items report their ad description.
                if(adItem.isBidding() && ad.getMediaExtraInfo() != null) {
                    Inspent.tjEvent(adItem, "" + ad.getMediaExtraInfo().get(TextDecoder.decodeString(new byte[]{}, 142)));
                } else {
                    Inspent.tjEvent(adItem, adItem.getAdDesc() + "");
                }
                // NativeAdInfo collects the text, images, render type and listener hooks that the
                // rendering side reads.
                final NativeAdInfo nativeInfo = new NativeAdInfo(SdkManager.instance().getApplication(), adItem);
                nativeInfo.setData(ad);
                Bitmap bitmap = ad.getAdLogo();
                // When the SDK gives no logo, the bundled icon from DrawableResources is decoded
                // instead.
                if(bitmap == null){
                    bitmap = BitmapFactory.decodeResource(SdkManager.instance().getApplication().getResources(), DrawableResources.iconDrawable);
                }
                nativeInfo.setLogoBitmap(bitmap);
                nativeInfo.setTitle(ad.getTitle());
                nativeInfo.setDesc(ad.getDescription());
                nativeInfo.setButtonText(ad.getButtonText());
                nativeInfo.setIconUrl(ad.getIcon().getImageUrl());

                // Null entries are skipped, so the list holds one URL per non-null image in SDK
                // order.
                List<String> imageList = new ArrayList<>();
                for(TTImage ttImage : ad.getImageList()){
                    if(ttImage != null){
                        imageList.add(ttImage.getImageUrl());
                    }
                }
                nativeInfo.setImageList(imageList);

                View mediaView = null;
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decodeString(new byte[]{}, 115) + ad.getImageMode());

                // The image mode picks the render type; any mode not listed fails the item and
                // returns before the download and interaction listeners are set, leaving the ad in
                // adCache.
                switch (ad.getImageMode()) {
                    // modes 15 and 5 are rendered through the SDK's own media view
                    case 15:
                    case 5:

                        nativeInfo.setRenderType(StringDecoder.decode(new byte[]{}, 8));
                        mediaView = ad.getAdView();
                        // Each video callback looks up the media listener when it fires, so a
                        // listener attached to nativeInfo after this point still receives events.
                        ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                            @Override
                            public void onVideoLoad(TTFeedAd ad)
                            {
                                if (nativeInfo.getMediaListener() != null) {
                                    nativeInfo.getMediaListener().onVideoLoad();
                                }
                            }

                            @Override
                            public void onVideoError(int errorCode, int extraCode) {
                                if (nativeInfo.getMediaListener() != null) {
                                    // The SDK's extra code is appended to a fixed prefix to form
                                    // the error message, while errorCode is passed through
                                    // unchanged.
                                    nativeInfo.getMediaListener().onError(errorCode, StringDecoder.decode(new byte[]{}, 252)+extraCode);
                                }
                            }

                            @Override
                            public void onVideoAdStartPlay(TTFeedAd ad)
                            {
                                if (nativeInfo.getMediaListener() != null) {
                                    nativeInfo.getMediaListener().onVideoAdStartPlay();
                                }
                            }

                            @Override
                            public void onVideoAdPaused(TTFeedAd ad) {
                                if (nativeInfo.getMediaListener() != null) {
                                    nativeInfo.getMediaListener().onVideoAdPaused();
                                }
                            }

                            @Override
                            public void onVideoAdComplete(TTFeedAd ad) {
                                if (nativeInfo.getMediaListener() != null) {
                                    nativeInfo.getMediaListener().onVideoAdComplete();
                                }
                            }

                            @Override
                            public void onVideoAdContinuePlay(TTFeedAd ad) {
                                if (nativeInfo.getMediaListener() != null) {
                                    nativeInfo.getMediaListener().onVideoAdContinuePlay();
                                }
                            }

                            @Override
                            public void onProgressUpdate(long current, long duration) {
                                if (nativeInfo.getMediaListener() != null) {
                                    nativeInfo.getMediaListener().onProgressUpdate(current, duration);
                                }
                            }
                        });
                        String debugInfo = StringDecoder.decode(new byte[]{}, 30) + mediaView.getHeight();
                        LogHelper.debugPlain(TextDecoder.decodeString(new byte[]{}, 23), debugInfo);

                        // For these modes the SDK's own view becomes the media view, while the
                        // other modes carry only image URLs.
                        nativeInfo.setMediaView(mediaView);

                        break;
                    case 4:
                        nativeInfo.setRenderType(StringDecoder.decode(new byte[]{}, 160));
                        break;

                    case 16:
                    case 2:
                    case 3:
                        nativeInfo.setRenderType(StringDecoder.decode(new byte[]{}, 235));
                        break;

                    default:
                        adItem.onFailure("", TextDecoder.decodeString(new byte[]{}, 129));
                        return;
                }

                // Idle and paused events are ignored; only progress, failure, completion and
                // install reach nativeInfo's download listener.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName)
                    {
                        if (nativeInfo.getDownloadListener() != null)
                        {
                            if (totalBytes != 0)
                            {
                                // Multiplies before dividing in long arithmetic so precision is
                                // kept: 2,500,000 of 10,000,000 bytes gives 25; a zero total is
                                // skipped to avoid dividing by zero.
                                nativeInfo.getDownloadListener().onProgress((int)(100 * currBytes/totalBytes));
                            }
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        if (nativeInfo.getDownloadListener() != null)
                        {
                            // The failure code is always 0, and the message joins the file name
                            // and app name around a fixed separator.
                            nativeInfo.getDownloadListener().onFailed(0, fileName + TextDecoder.decodeString(new byte[]{}, 209) + appName);
                        }
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (nativeInfo.getDownloadListener() != null)
                        {
                            nativeInfo.getDownloadListener().onCompleted();
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        if (nativeInfo.getDownloadListener() != null)
                        {
                            nativeInfo.getDownloadListener().onInstalled();
                        }
                    }
                });

                // registerAd runs when the card is bound; for a bidding ad still in adCache it
                // first sends a win notice at a price from AdConfig.randomNearby, then registers
                // the views.
                nativeInfo.setRegisterViewListener(new AdCardListener() {
                    @Override
                    public void registerAd(ViewBinder binder, List<View> creatives, FrameLayout.LayoutParams layoutParams) {
                        View nativeView = binder.getLayoutView();
                        if (adItem.isBidding() && adCache.get(adItem.getAdKey()) != null)
                        {
                            double winPrice = (double) AdConfig.randomNearby((Integer) adCache.get(adItem.getAdKey()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 63)));
                            adCache.get(adItem.getAdKey()).win(winPrice);
                        }
                        // The binder's layout view must be a ViewGroup for this cast; the same
                        // creatives list is passed as both the clickable and the creative views.
                        ad.registerViewForInteraction((ViewGroup) nativeView, creatives, creatives, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 39) + adItem.getAdTitle() + StringDecoder.decode(new byte[]{}, 209));
                                // Tags the first creative view on each click, using different tag
                                // values for ordinary and creative clicks.
                                if (creatives.size() != 0) {
                                    View v = creatives.get(0);
                                    if (v != null)
                                        v.setTag(StringDecoder.decode(new byte[]{}, 128));
                                }
                                // With an event record, one of two event pairs is logged depending
                                // on isLoggable and then flushed; without one, the click is only
                                // logged.
                                if (nativeInfo.getEventRecord() != null) {
                                    if (nativeInfo.getEventRecord().isLoggable()) {
                                        nativeInfo.getEventRecord().logEvent(TextDecoder.decodeString(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 78));
                                        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 115));
                                    } else {
                                        nativeInfo.getEventRecord().logEvent(StringDecoder.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 135));
                                        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 100));
                                    }
                                    nativeInfo.getEventRecord().flush();
                                } else {
                                    LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decodeString(new byte[]{}, 165));
                                }
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decodeString(new byte[]{}, 90) + adItem.getAdTitle() + StringDecoder.decode(new byte[]{}, 92));
                                if (creatives.size() != 0) {
                                    View v = creatives.get(0);
                                    if (v != null)
                                        v.setTag(TextDecoder.decodeString(new byte[]{}, 204));

                                }
                                if (nativeInfo.getEventRecord() != null) {
                                    if (nativeInfo.getEventRecord().isLoggable()) {
                                        nativeInfo.getEventRecord().logEvent(StringDecoder.decode(new byte[]{}, 159), TextDecoder.decodeString(new byte[]{}, 173));
                                        LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decodeString(new byte[]{}, 35));
                                    } else {
                                        nativeInfo.getEventRecord().logEvent(TextDecoder.decodeString(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 153));
                                        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 54));
                                    }
                                    nativeInfo.getEventRecord().flush();
                                } else {
                                    LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 240));
                                }
                            }

                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decodeString(new byte[]{}, 114) + adItem.getAdTitle() + StringDecoder.decode(new byte[]{}, 19));
                                // onBannerShown fires only when the lowercased title contains a
                                // fixed marker, while recordShow and the show event below run on
                                // every show.
                                if(adItem.getType() != null && adItem.getAdTitle().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 30))){
                                    adItem.onBannerShown();
                                }
                                adItem.recordShow();

                                Inspent.tjShowEvent(adItem);

                                if (creatives != null && creatives.size() > 0) {
                                    LogHelper.debugPlain(HeadlineAdAdapter.TAG, "" + creatives.get(0) + StringDecoder.decode(new byte[]{}, 140) + (ReportSenderHolder.splashAdManager != null));
                                }

                                // The static handler is read once so the permission check and
                                // showOnView use the same instance.
                                AdSdk showHandler = ReportSenderHolder.splashAdManager;

                                // With a handler that grants permission, the first creative goes
                                // to showOnView and handled becomes true; a refused check leaves
                                // handled unchanged; no handler sets it false.
                                if (showHandler != null) {
                                    if (showHandler.checkPermission(adItem.getPlacementKey(), adItem.getAdTitle(),
                                            false, false,
                                            false)) {
                                        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 50));
                                        if (creatives.size() > 0) {
                                            showHandler.showOnView(creatives.get(0), adItem.getAdKey(),
                                                    adItem.getPlacementKey(), adItem.getAdTitle());
                                        }
                                        adItem.setHandled(true);
                                    }
                                } else {
                                    adItem.setHandled(false);
                                }
                            }
                        });
                    }
                });
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, adItem.getSlotKey() + StringDecoder.decode(new byte[]{}, 77) + DeviceInfo.getPlatformFlag());

                // NativeAdHandler.handle runs only for items whose code contains a fixed marker.
                if (adItem.getCode().contains(StringDecoder.decode(new byte[]{}, 71))) {
                    NativeAdHandler.handle(nativeInfo, 0);
                }

                // Closing removes the cache entry before destroying the ad, so later win or loss
                // lookups find nothing for this key.
                adItem.setNativeCloseCallback(new AdItem.NativeCloseCallback() {
                    @Override
                    public void nativeClose() {
                        if(ad != null) {
                            adCache.remove(adItem.getAdKey());
                            ad.destroy();
                        }
                    }
                });

                LogHelper.info(HeadlineAdAdapter.TAG, TextDecoder.decodeString(new byte[]{}, 247) + (ad.getMediaExtraInfo() == null ? null : ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 151))));

                // Non-bidding items hand over nativeInfo at once; bidding items wait for the load
                // callback set below.
                if (!adItem.isBidding()) {
                    adItem.release(nativeInfo);
                } else {
                    if (ad == null) {
                        adItem.onFailure("", TextDecoder.decodeString(new byte[]{}, 191));
                    } else {
                        // onFail sends a loss for the cached ad and drops it, while onWin releases
                        // nativeInfo to the item.
                        adItem.setLoadCallback(new AdItem.AdCallback() {
                            @Override
                            public void onFail() {
                                LogHelper.info(HeadlineAdAdapter.TAG, TextDecoder.decodeString(new byte[]{}, 58));
                                if (adCache.get(adItem.getAdKey()) != null)
                                {
                                    double winPrice = (double) AdConfig.randomScaled((Integer) adCache.get(adItem.getAdKey()).getMediaExtraInfo().get(TextDecoder.decodeString(new byte[]{}, 159)));
                                    adCache.get(adItem.getAdKey()).loss(winPrice, TextDecoder.decodeString(new byte[]{}, 229), null);
                                }
                                adCache.remove(adItem.getAdKey());
                            }

                            @Override
                            public void onWin() {
                                LogHelper.info(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 115));
                                adItem.release(nativeInfo);
                            }
                        });
                        // The preload banner is started with an Integer from media extra info;
                        // when that info or key is absent the item fails even though the listeners
                        // are already attached.
                        if(ad.getMediaExtraInfo() != null && ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 188)) != null) {
                            adItem.loadPreloadBanner((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 106)));
                        } else {
                            adItem.onFailure("", TextDecoder.decodeString(new byte[]{}, 200));
                        }
                    }
                }
            }
        });
    }

    /**
     * Delegates cleanup to the item only; the adCache entry stays until reportLossAndRemove,
     * onFail or nativeClose removes it.
     */
    public void releaseAd(AdItem adItem) {
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 63));
        adItem.releaseResources();
    }
}
