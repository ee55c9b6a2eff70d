/*
 * Exposes image loading through a shared singleton that hands each request to ImageLoader2 and
 * relays its listener events to the caller's ImageLoadCallback. A success carries the decoded
 * Bitmap and a failure carries a reason, with the URL passed through unchanged. getShared looks
 * the instance up in the Singleton registry by class, and loadImageDefault routes through
 * loadImageSized.
 */
package app.image.loader2;

import android.content.Context;
import android.graphics.Bitmap;

import app.registry.Singleton;
import app.text.core.common.decode.TextDecoder;

public class ImageLoader extends Singleton {
    
    private final static String defaultKey = TextDecoder.decodeString(new byte[]{}, 219);
    
    /**
     * 图片加载回调
     */
    public interface ImageLoadCallback {
        void onLoadSuccess(String url, Bitmap bitmap);
        void onLoadFail(String url, String error);
    }

    /**
     * Casts whatever the Singleton registry holds for this class, so the registry must produce an
     * ImageLoader under ImageLoader.class.
     */
    public static ImageLoader getShared() {
        return (ImageLoader) Singleton.getInstance(ImageLoader.class);
    }

    /**
     * The anonymous listener captures the callback and calls it only when ImageLoader2 reports, so
     * a null callback fails at that point, not when loading starts.
     */
    public void loadImage(Context context, String url, ImageLoadCallback callback) {
        ImageLoader2.getInstance().loadBitmap(context, url, new ImageLoader2.ImageLoadListener() {
            @Override
            public void onLoadFail(String url, String reason) {
                callback.onLoadFail(url, reason);
            }

            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                callback.onLoadSuccess(url, bitmap);
            }
        });
    }

    public void loadImageSized(Context context, String url, int mode, ImageLoadCallback callback) {
        ImageLoader2.getInstance().loadBitmap(context, url, new ImageLoader2.ImageLoadListener() {
            @Override
            public void onLoadFail(String url, String reason) {
                callback.onLoadFail(url, reason);
            }

            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                callback.onLoadSuccess(url, bitmap);
            }
        });
    }

    public void loadImageDefault(Context context, String url, ImageLoadCallback callback) {
        // Fixes the mode argument at 2 and otherwise behaves like loadImageSized.
        loadImageSized(context, url, 2, callback);
    }
}
