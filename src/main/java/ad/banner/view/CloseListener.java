/*
 * Single close callback, registered through BannerAdController.setOnCloseListener.
 */
package ad.banner.view;

public interface CloseListener {
    /** 广告关闭*/
    void onClose();
}
