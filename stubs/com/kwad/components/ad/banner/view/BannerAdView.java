// Stand-in for the Kuaishou ad SDK (not part of this source): the view of one banner ad: the ad's title, which
// is the click area, and a close button.
package com.kwad.components.ad.banner.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kwad.components.ad.banner.page.BannerCallerContext;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;

public class BannerAdView extends LinearLayout {
    private final AdTemplate adTemplate;
    private final AdViewListener viewListener;
    @Nullable
    private BannerCallerContext.AdListener adListener;

    public interface AdViewListener {
        void onRenderFailed();

        void onAdClick(int position, int opType, AdTemplate adTemplate);

        void onAdShow(AdTemplate adTemplate);

        void onAdClose(AdTemplate adTemplate);
    }

    public BannerAdView(Context context, final AdTemplate adTemplate, final AdViewListener viewListener) {
        super(context);
        this.adTemplate = adTemplate;
        this.viewListener = viewListener;
        setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText(AdInfoHelper.getAdTitle(AdInfoHelper2.getAdInfo(adTemplate)));
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                viewListener.onAdClick(0, 0, adTemplate);
            }
        });
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                viewListener.onAdClose(adTemplate);
            }
        });
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(close);
    }

    public void setAdListener(@Nullable BannerCallerContext.AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        setVisibility(VISIBLE);
        viewListener.onAdShow(adTemplate);
    }
}
