package ad.banner.view2;

import android.view.View;
import android.view.ViewGroup;

import app.strings.StringCipher;

import java.util.List;

public class AdViewRetryRunnable implements Runnable {
    public final AdRegisterCallback registerCallback;
    public final View container;
    public final List list;

    public AdViewRetryRunnable(AdRegisterCallback registerCallback, View container, List list) {
        this.registerCallback = registerCallback;
        this.container = container;
        this.list = list;
    }

    @Override
    public void run() {
        if ((ViewGroup) container.getParent() != null) {
            AdRegisterCallback callback = registerCallback;
            NativeAdManager.bindAdViewsFor(callback.loadListener.manager,
                    (ViewGroup) container,
                    list,
                    callback.data,
                    callback.loadListener.item,
                    callback.info);
        } else {
            try {
                throw new Exception(StringCipher.decode(new byte[]{}, 176));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
