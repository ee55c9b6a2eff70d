/*
 * Keeps a client width for layout use and checks passwords against two hex digest keys. watchWidth
 * measures a view once after layout, converts its pixel width with DensityUtil against the current
 * activity, and caches and persists the result. loadWidth reads the persisted value back and falls
 * back to the cached width, 320 by default.
 */
package ads.box.config;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.mv.bridge.StringDecryptor;

import ad.bridge.AdLayerManager;
import app.sdk.core.base.display.DensityUtil;
import app.util3.HexDigests;
import app.util3.PrefsStore;

public class LayoutWidthHelper {
    private static String appKey = "";
    private static String tokenKey = "";
    public static int cacheClientWidth = 320;

    /**
     * Hashes pwd with HexDigests and accepts it when the hex string equals either stored key; null
     * or empty input is rejected before hashing.
     */
    public static boolean checkParams(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        String o = HexDigests.digestToHex(pwd);
        return tokenKey.equals(o) || appKey.equals(o);
    }

    public static int loadWidth() {
        int i = PrefsStore.loadInt(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 44), StringDecryptor.decryptToString(new byte[]{}, 122), 0);
        // A stored 0 counts as absent, so the current cached width stays.
        if (i != 0) {
            cacheClientWidth = i;
        }
        return cacheClientWidth;
    }

    public static void watchWidth(View body) {
        body.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the measurement runs for the first layout pass only; later
                // resizes are not tracked.
                body.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = body.getWidth();
                int result = DensityUtil.convertWidth(AdLayerManager.getInstance().getActivity(), width);
                cacheClientWidth = result;
                PrefsStore.saveInt(StringDecryptor.decryptToString(new byte[]{}, 171), StringDecryptor.decryptToString(new byte[]{}, 135), result);
            }
        });
    }

}
