/*
 * Declares an image loading contract: each operation takes arbitrary source data and either places
 * the image into an ImageView or hands a Bitmap wrapped in a Resource to a Consumer2 callback, and
 * each reports its outcome as a boolean.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.resource.Consumer2;
import app.resource.Resource;

public interface ImageLoader {
    boolean loadBitmap(Context context, Object data, int placeholderWidth, int placeholderHeight, int requestHint, Consumer2<Resource<Bitmap>> onResult);

    boolean loadIntoView(ImageView target, Object data, int placeholderRes, int errorRes, int flags, int requestHint);

    boolean loadIntoViewSized(ImageView target, Object data, int targetWidth, int targetHeight, int placeholderRes, int errorRes);

    boolean loadIntoViewWithError(ImageView target, Object data, int placeholderRes, int errorRes, int flags, int requestHint, int style);

    /**
     * Same callback shape as loadBitmap, but without a request hint.
     */
    boolean preloadBitmap(Context context, Object data, int placeholderWidth, int placeholderHeight, Consumer2<Resource<Bitmap>> onResult);

    boolean prefetchBitmap(Context context, Object data, int placeholderRes, int errorRes, Consumer2<Resource<Bitmap>> onResult);
}
