/*
 * Reports bidding outcomes to ad objects held in a SparseArray keyed by each AdItem's key. Each
 * method looks up the ad object for an item and logs it. If the item is valid and an object was
 * found, the method picks one of five ad types by comparing the object's simple class name with
 * decoded strings, casts the object to that type and sends it a win or loss notification. Both
 * methods share no state, so they may be called in any order.
 */
package ad.banner.view2;

import android.util.SparseArray;

import com.mv.bl.StringDecoder;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import ads.box.config.AdConfig;
import ad.bridge.AdItem;
import app.util3.LogHelper;
import ad.common.text.codec.impl.TextDecoder;

public class AdBidNotifier {
    /**
     * The caller keeps mapAdObjs filled; an item whose key has no entry is only logged, and a null
     * adItem makes the whole call do nothing.
     */
    public void reportLoss(SparseArray mapAdObjs, AdItem adItem) {
        if (adItem != null) {
            Object adObj = mapAdObjs.get(adItem.getKey());

            // Both log lines run before the validity check, so even an invalid item or a missing
            // object is logged, with "null" in place of the class name.
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 91), adItem.getTag() + TextDecoder.decode(new byte[]{}, 154) + (adObj != null ? adObj.getClass().getSimpleName() : null));    // 上报竞标失败
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 159), adItem.getTag() + TextDecoder.decode(new byte[]{}, 213) + (adObj != null ? adObj.getClass().getName() : null));

            // Only a valid item whose key maps to an object gets a notification; a cast below can
            // only fail if a decoded name matches a class that is not the cast type.
            if (adItem.isValid() && adObj != null) {
                // Dispatch on the ad object's simple class name
                String simpleName = adObj.getClass().getSimpleName();
                // The branches test in a fixed order and the first equal name wins. The loss price
                // is AdConfig.randomScaled applied to the object's own eCPM, sent with the code 1
                // and a decoded string.
                if (simpleName.equals(StringDecoder.decodeString(new byte[]{}, 124))) {
                    LogHelper.debug(TextDecoder.decode(new byte[]{}, 153), StringDecoder.decodeString(new byte[]{}, 161));
                    ((SplashAD) adObj).sendLossNotification(AdConfig.randomScaled(((SplashAD) adObj).getECPM()), 1, StringDecoder.decodeString(new byte[]{}, 253));
                } else if (simpleName.equals(TextDecoder.decode(new byte[]{}, 233))) {
                    LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 24), StringDecoder.decodeString(new byte[]{}, 13));
                    ((UnifiedInterstitialAD) adObj).sendLossNotification(AdConfig.randomScaled(((UnifiedInterstitialAD) adObj).getECPM()), 1, TextDecoder.decode(new byte[]{}, 254));
                } else if (simpleName.equals(TextDecoder.decode(new byte[]{}, 165))) {
                    ((UnifiedBannerView) adObj).sendLossNotification(AdConfig.randomScaled(((UnifiedBannerView) adObj).getECPM()), 1, TextDecoder.decode(new byte[]{}, 242));
                    LogHelper.debug(TextDecoder.decode(new byte[]{}, 28), StringDecoder.decodeString(new byte[]{}, 16));
                } else if (simpleName.equals(StringDecoder.decodeString(new byte[]{}, 71))) {
                    ((NativeExpressADView) adObj).sendLossNotification(AdConfig.randomScaled(((NativeExpressADView) adObj).getECPM()), 1, TextDecoder.decode(new byte[]{}, 85));
                    LogHelper.debug(TextDecoder.decode(new byte[]{}, 19), TextDecoder.decode(new byte[]{}, 34));
                } else if (simpleName.equals(TextDecoder.decode(new byte[]{}, 104))) {
                    LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 236), TextDecoder.decode(new byte[]{}, 226));
                    ((RewardVideoAD) adObj).sendLossNotification(AdConfig.randomScaled(((RewardVideoAD) adObj).getECPM()), 1, StringDecoder.decodeString(new byte[]{}, 114));
                } else {
                    // An object of any other type is logged by its simple class name and gets no
                    // notification.
                    LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 148), TextDecoder.decode(new byte[]{}, 199) + adObj.getClass().getSimpleName());
                }
            }
        }
    }

    /**
     * Mirrors reportLoss with the same lookup, logging and guard, but calls sendWinNotification on
     * the matched type.
     */
    public void reportWin(SparseArray mapAdObjs, AdItem adItem) {
        if (adItem != null) {
            Object adObj = mapAdObjs.get(adItem.getKey());

            // As in reportLoss, these logs run whether or not the object exists or the item is
            // valid.
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 36), adItem.getTag() + TextDecoder.decode(new byte[]{}, 61) + (adObj != null ? adObj.getClass().getSimpleName() : null));    // 上报竞标成功
            LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 132), adItem.getTag() + TextDecoder.decode(new byte[]{}, 186) + (adObj != null ? adObj.getClass().getName() : null));

            if (adItem.isValid() && adObj != null) {
                // Dispatch on the ad object's simple class name
                String simpleName = adObj.getClass().getSimpleName();
                // A win reports the object's own getECPM value unchanged, with no scaling.
                if (simpleName.equals(StringDecoder.decodeString(new byte[]{}, 25))) {
                    ((SplashAD) adObj).sendWinNotification(((SplashAD) adObj).getECPM());
                } else if (simpleName.equals(TextDecoder.decode(new byte[]{}, 34))) {
                    ((UnifiedInterstitialAD) adObj).sendWinNotification(((UnifiedInterstitialAD) adObj).getECPM());
                } else if (simpleName.equals(StringDecoder.decodeString(new byte[]{}, 48))) {
                    ((UnifiedBannerView) adObj).sendWinNotification(((UnifiedBannerView) adObj).getECPM());
                } else if (simpleName.equals(TextDecoder.decode(new byte[]{}, 10))) {
                    ((NativeExpressADView) adObj).sendWinNotification(((NativeExpressADView) adObj).getECPM());
                } else if (simpleName.equals(TextDecoder.decode(new byte[]{}, 120))) {
                    ((RewardVideoAD) adObj).sendWinNotification(((RewardVideoAD) adObj).getECPM());
                } else {
                    // An unmatched type is only logged, so no win is reported for it.
                    LogHelper.debug(TextDecoder.decode(new byte[]{}, 90), StringDecoder.decodeString(new byte[]{}, 69) + adObj.getClass().getSimpleName());
                }
            }
        }
    }
}
