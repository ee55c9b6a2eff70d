/*
 * Contract for a banner ad that can be shown in an activity, closed, clicked and report closing.
 */
package ad.banner.view;

import ad.bridge.ActivityHook;

public interface BannerAdController {

    void showAd(ActivityHook activityHook);
    /** 关闭广告*/
    void closeAd();
    /** 点击广告*/
    void onClick();
    /** 广告关闭回调*/
    void setOnCloseListener(CloseListener closeListener);
}
