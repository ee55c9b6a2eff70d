/*
 * Declares a load-start notice and a load request for an AppInfo.
 */
package app.callback2;

import android.content.Context;

import app.info.AppInfo;

public interface AdLoadListener {
    void onLoadStart();
    void loadAd(Context activity, AppInfo ad);
}
