// Stand-in for GifImageView of android-gif-drawable (pl.droidsonroids.gif is served, but it decodes GIFs in
// native code that a JVM can't load): an ImageView; the platform's own image decoding shows what it is given.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
