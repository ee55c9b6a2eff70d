// Stand-in for the Kuaishou ad SDK (not part of this source): the view an ad's video plays in.
package com.kwad.components.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

public class DetailVideoView extends FrameLayout {
    public DetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateTextureViewGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextureView) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                params.gravity = gravity;
                child.setLayoutParams(params);
            }
        }
    }
}
