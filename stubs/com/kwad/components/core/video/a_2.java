// Stand-in for the Kuaishou ad SDK (not part of this source): the view of an ad video with its play button
// and cover (obfuscated names). It plays through the given video view.
package com.kwad.components.core.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.c;

public class a_2 extends RelativeLayout {
    // hears the start of a play
    public interface a {
        void onStart();
    }

    protected final Context mContext;
    protected final AdTemplate mAdTemplate;
    protected final AdInfo mAdInfo;
    protected final c aId;
    @Nullable
    protected a WL;
    // play as soon as shown; play on the user's request
    protected boolean Ww;
    protected boolean Wu;
    // the play button and the cover
    protected final ImageView nh;
    protected final View ni;

    public a_2(Context context, AdTemplate adTemplate, c videoView) {
        super(context);
        mContext = context;
        mAdTemplate = adTemplate;
        mAdInfo = AdInfoHelper2.getAdInfo(adTemplate);
        aId = videoView;
        ni = new View(context);
        nh = new ImageView(context);
        nh.setImageResource(android.R.drawable.ic_media_play);
        nh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Wu = true;
                s();
            }
        });
        addView(ni, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(CENTER_IN_PARENT);
        addView(nh, buttonParams);
    }

    public void s() {
        if (aId.isIdle() || aId.isPaused()) {
            sI();
            aId.start();
        }
    }

    // no network: offer the play button
    protected void sE() {
        sG();
    }

    // before a play: the cover shows until the video draws
    protected void sF() {
        ni.setVisibility(VISIBLE);
    }

    protected void sG() {
        nh.setVisibility(VISIBLE);
    }

    protected void sI() {
        nh.setVisibility(GONE);
        ni.setVisibility(GONE);
    }

    // the view left the screen
    protected void sJ() {
        if (!aId.isIdle() && !aId.isPaused()) {
            aId.pause();
        }
    }

    public void release() {
        aId.pause();
        sG();
    }
}
