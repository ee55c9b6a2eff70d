package ad.banner.view2;

import com.mv.bl.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import ad.bridge.AdItem;
import ads.box.config.AdConfig;
import app.nativead.core.NativeAdInfo;
import app.strings.StringCipher;
import app.util3.LogHelper;

public class AdBidListener implements AdItem.AdCallback {
    public final AdLoadListener loadListener;
    public final NativeAdInfo info;
    public final NativeUnifiedADData data;

    public AdBidListener(AdLoadListener loadListener, NativeAdInfo info, NativeUnifiedADData data) {
        this.loadListener = loadListener;
        this.info = info;
        this.data = data;
    }

    @Override
    public void onWin() {
        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 254));
        loadListener.item.onAdReady(info);
    }

    @Override
    public void onFail() {
        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 45), StringCipher.decode(new byte[]{}, 2));
        data.sendLossNotification(AdConfig.randomScaled(data.getECPM()),
                1, StringCipher.decode(new byte[]{}, 141));
        NativeAdManager.getAds(loadListener.manager).remove(loadListener.item.getId());
    }
}
