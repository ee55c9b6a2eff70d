package ad.banner.view2;

import android.graphics.Bitmap;

import app.image.loader2.ImageLoader;

public class AspectRatioImageCallback implements ImageLoader.ImageLoadCallback {
    public final AdLoadListener loadListener;

    public AspectRatioImageCallback(AdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onLoadFail(String url, String error) {}

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        if (bitmap != null  &&  bitmap.getWidth() != 0) {
            NativeAdManager.setAspectRatio(loadListener.manager,
                    (float) bitmap.getHeight() / bitmap.getWidth());
        }
    }
}
