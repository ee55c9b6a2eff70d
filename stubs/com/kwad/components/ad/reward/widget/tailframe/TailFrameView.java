// Stand-in for the Kuaishou ad SDK (not part of this source): the tail frame a reward ad shows after its video:
// a tap on it is a click on the ad.
package com.kwad.components.ad.reward.widget.tailframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;

public class TailFrameView extends FrameLayout {
    @Nullable
    private TailFrameCallback callback;
    @Nullable
    private RewardPresenterContext callerContext;
    private boolean landscape;
    private boolean portraitMaterial;
    private boolean rewardVerified;

    public TailFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallerContext(RewardPresenterContext callerContext) {
        this.callerContext = callerContext;
    }

    public void init(Context context, boolean landscape, boolean portraitMaterial) {
        this.landscape = landscape;
        this.portraitMaterial = portraitMaterial;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onTailFrameClick(true);
                }
            }
        });
    }

    public void setCallback(TailFrameCallback callback) {
        this.callback = callback;
    }

    public void showRewardVerified() {
        rewardVerified = true;
    }

    public void destroy() {
        setOnClickListener(null);
        callback = null;
        callerContext = null;
    }
}
