/*
 * Handles the dislike dialog of a native banner: showing the dialog counts as exposure, picking
 * any reason destroys the item through its manager, and cancelling does nothing.
 */
package ad.feed.overlay;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final NativeLoadListener listener;

    public DislikeCallback(NativeLoadListener adManager) {
        this.listener = adManager;
    }

    @Override
    public void onShow() {
        listener.adItem.onExposure();
    }

    @Override
    public void onSelected(int i, String s, boolean enforce) {
        listener.manager.destroyAd(listener.adItem);


    }

    @Override
    public void onCancel() {
    }
}
