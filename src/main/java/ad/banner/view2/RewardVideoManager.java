/*
 * Manages rewarded video ads, keyed by each AdItem's id. enqueueAd starts a load unless an already
 * loaded ad seems to share the item's placement; in that case the item is parked in pendingAds.
 * loadAd builds a RewardVideoAD whose listener drives the item's lifecycle: it records the price
 * on load, then on caching either marks the item ready or, for bidding items, submits the eCPM and
 * waits for a win or a fail. showAdIn sets currentAd, reports the win, removes the ad from
 * loadedAds and shows it. The close and load-error callbacks then start the next parked item, and
 * the rewarded flag is shared by all callbacks and reset on each show.
 */
package ad.banner.view2;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.mv.bl.StringDecoder;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.velraria.DeviceInfo;

import app.util3.LogHelper;
import ad.bridge.AdLayerManager;
import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import app.shield.text.codec.impl.StringCodec;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoManager extends AdBidNotifier {
    /**
     * Maps item id to its ad object from the start of loading until the ad is shown or a load
     * error removes it; showAdIn looks ads up here, and reportWin and reportLoss receive the whole
     * map.
     */
    private final SparseArray<RewardVideoAD> loadedAds = new SparseArray<>();
    /**
     * Holds items whose load was deferred because a loaded ad matched their placement; one is
     * taken out and enqueued again each time an ad closes or a load fails.
     */
    private final SparseArray<AdItem> pendingAds;
    /**
     * Set by video completion, by a reward, or by one particular error message; cleared at each
     * showAdIn and read on close to choose between a completed and a show-error notification.
     */
    private boolean rewarded;
    /**
     * The item last passed to showAdIn; the show-time callbacks of every listener report to it,
     * not to the item that listener was created for.
     */
    public AdItem currentAd;

    public RewardVideoManager() {
        pendingAds = new SparseArray<>();
        rewarded = false;
    }

    /**
     * 通过反射取出广告对象中第一个字符串字段的值
     */
    private String extractAdId(RewardVideoAD ad) {
        // Returns the first declared field of the runtime class, in the order getDeclaredFields
        // yields them, whose current value is a String; null and non-string fields are skipped,
        // superclass fields are not examined, and null comes back when nothing matches or
        // reflection fails.
        try {
            final Class<?> clazz = ad.getClass();
            final Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                final Field pnAppField = clazz.getDeclaredField(field.getName());
                // Needed so that private fields can be read without an IllegalAccessException.
                pnAppField.setAccessible(true);
                final Object value = pnAppField.get(ad);
                if (value instanceof String) {
                    return (String) value;
                }
            }
        } catch (NoSuchFieldException paramE) {
            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 59), StringCodec.decode(new byte[]{}, 4) + paramE.getMessage());
        } catch (IllegalAccessException paramE) {
            LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 117), StringCodec.decode(new byte[]{}, 8) + paramE.getMessage());
        }
        // A null result never equals a posId in enqueueAd, so such an ad is never treated as a
        // duplicate.
        return null;
    }

    private void loadAd(AdItem item) {
        if (item != null)
            item.markLoadStart();
        /**
         * 步骤1：创建RewardVideoAD对象，加载广告
         */
        RewardVideoAD ad = new RewardVideoAD(AdLayerManager.getInstance().getApplication(),
                item.getPosId(),
                new RewardVideoADListener() {

                    /**
                     * 广告加载成功，可在此回调后进行广告展示
                     **/
                    @Override
                    public void onADLoad() {
                        LogHelper.debugPlain(StringCodec.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 156) + item.getId());
                        // The ad is found by item id in loadedAds; notifyLoaded runs either way,
                        // and when the ad is missing a load error is reported after it.
                        RewardVideoAD rd = loadedAds.get(item.getId());
                        // Extra info is copied into the item's extras only when the map exists and
                        // the checked entry is a non-empty string.
                        if (rd != null && rd.getExtraInfo() != null && !TextUtils.isEmpty((String) rd.getExtraInfo().get(StringCodec.decode(new byte[]{}, 71)))) {
                            String extraValue = (String) rd.getExtraInfo().get(StringCodec.decode(new byte[]{}, 72));
                            item.putExtra(StringCodec.decode(new byte[]{}, 127), extraValue);
                        }
                        item.notifyLoaded();
                        if (rd != null) {
                            final String detail = rd.getApkInfoUrl();
                            LogHelper.logInfo(StringCodec.decode(new byte[]{}, 131), StringCodec.decode(new byte[]{}, 227) + detail);
                            // Bidding items record the SDK's live eCPM as their price, others
                            // their own configured price; both become strings through
                            // concatenation with an empty string.
                            if (item.isBidding()) {
                                EventReporter.recordEvent(item, detail, "" + rd.getECPM());
                            } else {
                                EventReporter.recordEvent(item, detail, "" + item.getPrice());
                            }
                        } else {
                            item.notifyLoadError("", StringDecoder.decode(new byte[]{}, 238));
                        }
                    }

                    /**
                     * 视频素材缓存成功，可在此回调后进行广告展示
                     */
                    @Override
                    public void onVideoCached() {
                        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 253), StringCodec.decode(new byte[]{}, 159) + item.getId());
                        RewardVideoAD rd = loadedAds.get(item.getId());
                        // Non-bidding items become ready as soon as the video is cached; bidding
                        // items become ready only after the bid callback reports a win.
                        if (item.isBidding()) {
                            if (rd == null) {
                                item.notifyLoadError("", StringCodec.decode(new byte[]{}, 194));
                            } else {
                                item.setBidCallback(new AdItem.AdCallback() {
                                    @Override
                                    public void onWin() {
                                        LogHelper.logInfo(StringCodec.decode(new byte[]{}, 177), StringCodec.decode(new byte[]{}, 73));
                                        item.notifyReady();
                                    }

                                    @Override
                                    public void onFail() {
                                        LogHelper.logInfo(StringCodec.decode(new byte[]{}, 198), StringCodec.decode(new byte[]{}, 94));
                                        // A lost bid is reported through reportLoss with the
                                        // shared map, and the item never becomes ready.
                                        reportLoss(loadedAds, item);
                                    }
                                });
                                // An eCPM of -1 means the SDK gave no price, so no bid is
                                // submitted and the load fails instead.
                                if (rd.getECPM() != -1) {
                                    item.submitBid(rd.getECPM());
                                } else {
                                    item.notifyLoadError("", StringDecoder.decode(new byte[]{}, 211));
                                }
                            }
                        } else {
                            item.notifyReady();
                        }

                    }

                    /**
                     * 视频播放页曝光回调，在这里回调时，说明广点通的视频播放页已经被曝光
                     */
                    @Override
                    public void onADShow() {
                        LogHelper.debugPlain(StringCodec.decode(new byte[]{}, 80), StringCodec.decode(new byte[]{}, 89) + item.getId());
                    }

                    /**
                     * 广告曝光时回调
                     */
                    @Override
                    public void onADExpose() {
                        // Exposure is counted on currentAd, and the events recorded for it at load
                        // time are flushed.
                        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 245), StringCodec.decode(new byte[]{}, 118) + currentAd.getId());
                        if (currentAd != null) {
                            currentAd.notifyExpose();
                            EventReporter.flushRecords(currentAd);
                        }
                    }

                    /**
                     * 视频播放完成的回调
                     */
                    @Override
                    public void onVideoComplete() {
                        LogHelper.debugPlain(StringCodec.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 153) + currentAd.getId());
                        // Completing the video is enough for the close callback to count the show
                        // as rewarded, even without onReward.
                        rewarded = true;
                    }

                    /**
                     * 激励发放的回调
                     *
                     * @param map 激励相关的数据Key-Value值
                     */
                    @Override
                    public void onReward(Map<String, Object> map) {
                        // The flag is set before anything else, so the close callback sees the
                        // reward even if notifying currentAd throws.
                        rewarded = true;
                        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 136), StringCodec.decode(new byte[]{}, 117) + map.toString() + StringCodec.decode(new byte[]{}, 5) + currentAd.getId());
                        if (currentAd != null) {
                            currentAd.notifyReward();
                        }
                    }

                    /**
                     * 视频播放页被点击的回调
                     */
                    @Override
                    public void onADClick() {
                        LogHelper.debugPlain(StringCodec.decode(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 92));
                        if (currentAd != null) {
                            currentAd.notifyClick();
                        }
                    }

                    /**
                     * 视频播放页被关闭的回调
                     */
                    @Override
                    public void onADClose() {
                        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 243), StringCodec.decode(new byte[]{}, 214) + currentAd.getId() + StringCodec.decode(new byte[]{}, 7) + rewarded);
                        // For example, if the user closes the video midway, rewarded is still
                        // false, so currentAd gets a show error and a toast appears; notifyClose
                        // runs in both cases.
                        if (rewarded) {
                            if (currentAd != null)
                                currentAd.notifyCompleted();
                        } else {
                            if (currentAd != null)
                                currentAd.notifyShowError("", StringCodec.decode(new byte[]{}, 99));
                            Toast.makeText(AdLayerManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 248), Toast.LENGTH_SHORT).show();
                        }
                        if (currentAd != null)
                            currentAd.notifyClose();
                        // A SparseArray keeps its keys sorted, so valueAt(0) is the parked item
                        // with the smallest id; enqueueAd may park it again if a matching ad is
                        // still loaded.
                        if (pendingAds.size() > 0) {
                            AdItem pending = pendingAds.valueAt(0);
                            pendingAds.remove(pending.getId());
                            enqueueAd(pending);
                        }
                    }

                    /**
                     * 广告加载或展示出错的回调
                     */
                    @Override
                    public void onError(AdError error) {
                        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 148), StringCodec.decode(new byte[]{}, 209) + error.getErrorMsg());
                        // Codes 4014 and 4015, or an error while the item is showing or shown,
                        // count as show errors; every other error counts as a load error.
                        if (error.getErrorCode() == 4015 || error.getErrorCode() == 4014 ||
                                item.getState() == AdItem.STATE_SHOWING ||
                                item.getState() == AdItem.STATE_SHOWN) {
                            // A message containing one particular text marks the show as rewarded
                            // instead of reporting an error.
                            if (error.getErrorMsg().contains(StringDecoder.decode(new byte[]{}, 63))){
                                rewarded = true;
                            }else{
                                if (currentAd != null)
                                    currentAd.notifyShowError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                            }
                        } else {
                            item.notifyLoadError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                            // The failed ad is dropped from loadedAds so that it no longer blocks
                            // its placement in enqueueAd, and the next parked item is loaded.
                            loadedAds.remove(item.getId());
                            if (pendingAds.size() > 0) {
                                AdItem pending = pendingAds.valueAt(0);
                                pendingAds.remove(pending.getId());
                                enqueueAd(pending);
                            }
                        }
                    }
                });
        /*
          激励视频广告的服务器端验证，需要在请求广告前调用该方法。
         */
        JSONObject customData = new JSONObject();
        try {
            // The custom data carries the item's extra id and index; a JSONException is only
            // printed, and the possibly partial object is still sent.
            customData.put(StringCodec.decode(new byte[]{}, 194), item.getExtraId());
            customData.put(StringDecoder.decode(new byte[]{}, 39), item.getExtraIndex());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any Throwable from building or setting the verification options is logged, and the load
        // goes ahead without them.
        try {
            ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setUserId(DeviceInfo.getOrCreateKey())  // 用于标识发放奖励的用户（选填）
                    .setCustomData(customData.toString()) // 该字段用来增加一些自定义数据透传字段 (选填)
                    .build());
        } catch (Throwable imeNullPortError) {
            LogHelper.logError(StringDecoder.decode(new byte[]{}, 241),
                    StringCodec.decode(new byte[]{}, 103));
        }

        /**
         * 步骤2：加载广告，调用loadAD方法加载广告数据
         */
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 202), StringCodec.decode(new byte[]{}, 247) + item.getId());
        // The ad is registered before loadAD so that the listener callbacks can find it by item
        // id.
        loadedAds.put(item.getId(), ad);
        ad.loadAD();
    }

    public void showAd(AdItem item) {
        // Nothing is shown here; the item is only reported as lost through reportLoss.
        this.reportLoss(loadedAds, item);
    }

    public void showAdIn(AdItem item, ActivityHook hook) {
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 11), StringCodec.decode(new byte[]{}, 149) + item.getId());
        // Both the flag and currentAd change before validation, so a failed show still redirects
        // later callbacks to this item.
        this.rewarded = false;
        this.currentAd = item;
        RewardVideoAD rewardVideoAD = loadedAds.get(item.getId());
        if (rewardVideoAD == null || rewardVideoAD.hasShown() || hook == null || hook.getActivity() == null) {
            // The error text follows the first failing check, in order: no loaded ad, ad already
            // shown, no hook, no activity.
            item.notifyShowError("", rewardVideoAD == null ? StringDecoder.decode(new byte[]{}, 224) :
                    rewardVideoAD.hasShown() ?
                            StringCodec.decode(new byte[]{}, 231)
                            : hook == null ?
                            StringCodec.decode(new byte[]{}, 96)
                            : hook.getActivity() == null ?
                            StringDecoder.decode(new byte[]{}, 18)
                            : StringCodec.decode(new byte[]{}, 28));
            return;
        }
        // The win is reported while the ad is still in loadedAds; after removal, a second showAdIn
        // for the same id fails as a missing ad.
        reportWin(loadedAds, item);
        loadedAds.remove(currentAd.getId());
        rewardVideoAD.showAD(hook.getActivity());
    }

    public void enqueueAd(AdItem item) {
        LogHelper.debugPlain(StringCodec.decode(new byte[]{}, 242), StringCodec.decode(new byte[]{}, 250) + item.getId());
        // The item's posId is compared with the string taken from each loaded ad. For example, if
        // a loaded ad yields "P", an item with posId "P" is parked, while one with posId "Q" goes
        // on to loadAd. Several matches still park it only once, because put replaces the entry
        // under the same id.
        if (loadedAds.size() >= 1) {
            boolean existed = false;
            for (int i = 0; i < loadedAds.size(); i++) {
                RewardVideoAD ad = loadedAds.valueAt(i);
                if (item.getPosId().equals(extractAdId(ad))) {
                    LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 49));
                    existed = true;
                    // 挂起复用
                    pendingAds.put(item.getId(), item);
                }
            }
            if (existed) {
                return;
            } else {
                LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 2));
            }
        }
        // Reached when nothing is loaded or no loaded ad matched the item's placement.
        loadAd(item);
    }
}
