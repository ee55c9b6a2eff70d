/*
 * Measures the ad container once after a global layout pass, converts its width to dp, keeps it on
 * the loader and saves it in preferences. Both pixel and dp sizes are then written to the debug
 * log.
 */
package ad.banner.view2;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.mv.bridge.StringDecoder;

import app.sdk.core.base.display.DensityUtil;
import app.util3.LogHelper;
import app.util3.PrefsStore;
import ad.bridge.AdLayerManager;
import ad.secure.text.codec.impl.StringCipher;

public class LayoutMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ExposureRegister exposure;
    public final ViewGroup group;

    public LayoutMeasureListener(ExposureRegister exposure, ViewGroup group) {
        this.exposure = exposure;
        this.group = group;
    }

    @Override
    public void onGlobalLayout() {

        // Removed first so the work runs for one layout pass only; otherwise each relayout would
        // repeat it and rewrite the saved width.
        group.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // 在设置完成后，通过 OnGlobalLayoutListener 来获取测量后的宽度和高度
        NativeExpressLoader.setAdWidth(exposure.listener.loader, DensityUtil.pxToDp(AdLayerManager.getInstance().getActivity(), group.getWidth()));
        // Read back right after setAdWidth, so it equals the width just converted, e.g. 1080 px at
        // density 3 gives 360.
        int adWidth = NativeExpressLoader.getAdWidth(exposure.listener.loader);
        // Saved to preferences so the width outlives this loader instance.
        PrefsStore.saveInt(StringCipher.decode(new byte[]{}, 226),
                StringDecoder.decryptToString(new byte[]{}, 9),
                adWidth);
        String heightAndWidthMsg =
                exposure.view.getHeight()
                        + StringCipher.decode(new byte[]{}, 16)
                        + group.getWidth()
                        + StringDecoder.decryptToString(new byte[]{}, 29)
                        + group.getHeight();
        LogHelper.debugPlain(
                StringDecoder.decryptToString(new byte[]{}, 28),
                heightAndWidthMsg);
        // Same sizes converted to dp for the second log line.
        heightAndWidthMsg =
                StringDecoder.decryptToString(new byte[]{}, 108)
                        + DensityUtil.pxToDp(AdLayerManager.getInstance().getActivity(), group.getWidth())
                        + StringCipher.decode(new byte[]{}, 245)
                        + DensityUtil.pxToDp(AdLayerManager.getInstance().getActivity(), group.getHeight());
        LogHelper.debugPlain(
                StringDecoder.decryptToString(new byte[]{}, 168),
                heightAndWidthMsg);
    }


}
