package ad.banner.view2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mv.bl.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import app.strings.StringCipher;
import app.util3.LogHelper;

import java.util.List;

public class AdRegisterCallback implements AdDownloadListener.AdCardListener {
    public final AdLoadListener loadListener;
    public final NativeUnifiedADData data;
    public final NativeAdInfo info;

    public AdRegisterCallback(AdLoadListener loadListener, NativeUnifiedADData data, NativeAdInfo info) {
        this.loadListener = loadListener;
        this.data = data;
        this.info = info;
    }

    @Override
    public void registerAd(ViewBinder binder, List<View> list, FrameLayout.LayoutParams params) {
        View container = binder.getLayoutView();
        LogHelper.debugPlain(StringDecoder.decode(new byte[]{}, 8), StringCipher.decode(new byte[]{}, 186));
        if (loadListener.item.isBidding()) {
            data.sendWinNotification(data.getECPM());
        }
        data.setNativeAdEventListener(new AdEventListener(this, list));
        if ((ViewGroup) container.getParent() == null) {
            container.postDelayed(new AdViewRetryRunnable(this, container, list), 200L);
        } else {
            NativeAdManager.bindAdViewsFor(loadListener.manager, (ViewGroup) container, list, data, loadListener.item, info);
        }
    }
}
