/*
 * Image view that waits until its next layout pass to load a remote URL with Glide, then forgets
 * the URL so later layouts don't load it again; imageType chooses between Glide's default loading
 * and a center-cropped load without animation.
 */
package ad.express;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class RemoteImageView extends AppCompatImageView {
    public String imageUrl;
    public int defaultType = 1;
    /**
     * Starts at 0, which differs from defaultType 1, so the center-crop branch is used unless
     * setImageType(1) is called.
     */
    public int imageType;

    public RemoteImageView(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (imageUrl != null) {
            if (imageType == defaultType) {
                Glide.with(RemoteImageView.this).load(imageUrl).into(RemoteImageView.this);
            } else {
                Glide.with(RemoteImageView.this).load(imageUrl)
                        .centerCrop().dontAnimate().into(RemoteImageView.this);
            }
            imageUrl = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }
}
