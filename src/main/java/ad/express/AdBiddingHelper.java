/*
 * Builds the parameter map sent to the ad SDK when a bid result is reported, and reports losses
 * for cached ad objects. handleBiddingLoss looks up the ad cached under an item's slot key, turns
 * that ad's eCPM level into a scaled price and sends it, with a per-type label, through
 * buildBiddingParams into the ad's biddingFail call. It then removes the entry from the caller's
 * SparseArray. buildBiddingParams keeps no state and can be called on its own.
 */
package ad.express;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.ads.BaiduAdapter;
import com.mv.bl.TextDecoder;

import app.codec.text.strings.decode.StringDecoder;
import ad.bridge.AdItem;
import ads.box.config.AdConfig;
import app.util3.LogHelper;

import java.util.LinkedHashMap;
import java.util.Random;

public class AdBiddingHelper {
    /**
     * 构建竞价参数
     * @param slotAdType - 广告类型
     * @param isWin - 是否竞价成功
     * @param price - 价格
     */
    public static LinkedHashMap<String, Object> buildBiddingParams(String slotAdType, boolean isWin, int price) {
        // LinkedHashMap keeps entries in insertion order, so the keys appear in the order they are
        // put below, with the loss-only keys last.
        LinkedHashMap<String, Object> configs = new LinkedHashMap<>();
        //当前时间，单位：秒
        Long timeSeconds = System.currentTimeMillis() / 1000L;
        configs.put(StringDecoder.decodeString(new byte[]{}, 171), timeSeconds);
        Integer fixedCode = 3;
        configs.put(StringDecoder.decodeString(new byte[]{}, 83), fixedCode);
        //1到3之间的随机值
        Integer randomCode = new Random().nextInt(3) + 1;
        // nextInt(3) yields 0 to 2, so the stored value is 1, 2 or 3 and can differ between calls
        // with the same arguments.
        configs.put(TextDecoder.decode(new byte[]{}, 143), randomCode);
        //根据slotAdType确定类型值
        Integer adTypeCode;
        // slotAdType must be non-null because equals is called on it. A label matching the first
        // string maps to 6, either of the next two maps to 4, and anything else, including an
        // empty string, maps to 2.
        if (slotAdType.equals(TextDecoder.decode(new byte[]{}, 180))) {
            adTypeCode = 6;
        } else if (slotAdType.equals(TextDecoder.decode(new byte[]{}, 253))
                || slotAdType.equals(TextDecoder.decode(new byte[]{}, 95))) {
            adTypeCode = 4;
        } else {
            adTypeCode = 2;
        }
        configs.put(TextDecoder.decode(new byte[]{}, 50), adTypeCode);
        Integer boxedPrice = price;
        configs.put(StringDecoder.decodeString(new byte[]{}, 246), boxedPrice);
        //竞价失败时追加的参数
        if (!isWin) {
            // These three entries are added only for a loss, so a win yields five entries and a
            // loss yields eight.
            String lossText = StringDecoder.decodeString(new byte[]{}, 202);
            configs.put(TextDecoder.decode(new byte[]{}, 145), lossText);
            Integer lossCode = 1;
            configs.put(StringDecoder.decodeString(new byte[]{}, 59), lossCode);
            Integer lossOrder = 2;
            configs.put(StringDecoder.decodeString(new byte[]{}, 223), lossOrder);
        }
        return configs;
    }
    //向缓存的广告对象回传竞价失败，并将其移出缓存
    public void handleBiddingLoss(SparseArray adObjectMap, AdItem adBoxItem) {
        // A null item does nothing at all, not even a removal from the map.
        if (adBoxItem != null) {
            Object adObject = adObjectMap.get(adBoxItem.getSlotKey());
            LogHelper.debugPlain(BaiduAdapter.TAG,adBoxItem.getSlotName() + StringDecoder.decodeString(new byte[]{}, 20) + (adObject != null ? adObject.getClass().getSimpleName() : null));
            // Items that are not bidding, and slots with no cached object, skip the report but
            // still reach the removal below.
            if (adBoxItem.isBidding() && adObject != null) {
                if (adObject instanceof SplashAd) {
                    SplashAd splashAd = (SplashAd) adObject;
                    // getECPMLevel must return a decimal integer string, otherwise parseInt throws
                    // NumberFormatException before the entry is removed. The parsed level is
                    // passed through AdConfig.randomScaled before it is sent as the price.
                    int ecpm = AdConfig.randomScaled(Integer.parseInt(splashAd.getECPMLevel()));
                    splashAd.biddingFail(buildBiddingParams(StringDecoder.decodeString(new byte[]{}, 205), false, ecpm), null);
                } else if (adObject instanceof RewardVideoAd) {
                    RewardVideoAd splashAd = (RewardVideoAd) adObject;
                    int ecpm = AdConfig.randomScaled(Integer.parseInt(splashAd.getECPMLevel()));
                    splashAd.biddingFail(buildBiddingParams(StringDecoder.decodeString(new byte[]{}, 92), false, ecpm), null);
                } else if (adObject instanceof NativeResponse) {
                    NativeResponse splashAd = (NativeResponse) adObject;
                    int ecpm = AdConfig.randomScaled(Integer.parseInt(splashAd.getECPMLevel()));
                    splashAd.biddingFail(buildBiddingParams(StringDecoder.decodeString(new byte[]{}, 93), false, ecpm), null);
                } else if (adObject instanceof ExpressInterstitialAd) {
                    ExpressInterstitialAd splashAd = (ExpressInterstitialAd) adObject;
                    int ecpm = AdConfig.randomScaled(Integer.parseInt(splashAd.getECPMLevel()));
                    splashAd.biddingFail(buildBiddingParams(StringDecoder.decodeString(new byte[]{}, 234), false, ecpm), null);
                } else if (adObject instanceof FullScreenVideoAd) {
                    FullScreenVideoAd splashAd = (FullScreenVideoAd) adObject;
                    int ecpm = AdConfig.randomScaled(Integer.parseInt(splashAd.getECPMLevel()));
                    splashAd.biddingFail(buildBiddingParams(TextDecoder.decode(new byte[]{}, 116), false, ecpm), null);
                } else if (adObject instanceof ExpressResponse) {
                    ExpressResponse splashAd = (ExpressResponse) adObject;
                    int ecpm = AdConfig.randomScaled(Integer.parseInt(splashAd.getECPMLevel()));
                    splashAd.biddingFail(buildBiddingParams(TextDecoder.decode(new byte[]{}, 115), false, ecpm), null);
                } else {
                    // 其他广告类型：仅记录日志
                    LogHelper.debug(BaiduAdapter.TAG,StringDecoder.decodeString(new byte[]{}, 13) + adObject.getClass().getSimpleName());
                }
            }
            // Removal runs for every non-null item, whether or not a loss was reported, so a later
            // call for the same slot finds no object.
            adObjectMap.remove(adBoxItem.getSlotKey());
        }
    }
}
