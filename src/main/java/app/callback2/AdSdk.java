/*
 * Declares an ad SDK surface for requesting, showing and hiding ads, along with state queries and
 * access or permission checks.
 */
package app.callback2;

import android.view.View;

import app.listener.AdRequestCallback;
import app.listener.Logger2;

public interface AdSdk {
    /**
     * This request takes an AdRequestCallback, while requestAdWithListener takes a Logger2 with
     * the same other arguments.
     */
    void requestAd(int position, String adId, String s, AdRequestCallback callback);

    void requestAdWithListener(int position, String adId, String s, Logger2 callback);

    void showSplash();

    boolean isAdReady(String adId);

    void hideAd();

    /**
     * Shares the three trailing flags with checkPermission, which instead takes a permission and a
     * target package.
     */
    boolean checkAccess(String pkgName,  String command, boolean checkSecurity,boolean verifySignature,boolean isRoot);

    void showOnView(View container, int position, String adId, String s);

    void reportStatus(int status, String message);

    int getState();

    int getCode(boolean a);

    boolean isEnabled();

    boolean isSupported(String adId);

    boolean checkPermission(String permission,String targetPkg,boolean check,boolean verifySign,boolean root);
}
