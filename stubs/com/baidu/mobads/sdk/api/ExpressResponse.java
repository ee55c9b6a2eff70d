// Stand-in for the Baidu Mobads SDK: a template feed ad, rendered as a plain view of the asked size; its close
// mark is the "not interested" choice.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.ads.PlainAd;

public class ExpressResponse extends BaiduAd {
    private ExpressInteractionListener listener;
    private ExpressDislikeListener dislikeListener;
    private View view;

    ExpressResponse(Context context, String placeId, RequestParameters request) {
        super(context, placeId, request);
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = PlainAd.view(context, placeId, new PlainAd.Events() {
                public void onShow() {
                    if (listener != null) {
                        listener.onAdExposed();
                    }
                }

                public void onClick() {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }

                public void onClose() {
                    if (dislikeListener != null) {
                        dislikeListener.onDislikeWindowShow();
                        dislikeListener.onDislikeItemClick("");
                        dislikeListener.onDislikeWindowClose();
                    }
                }
            });
        }
        return view;
    }

    public void render() {
        View rendered = getExpressAdView();
        PlainAd.post(() -> {
            if (listener != null) {
                listener.onAdRenderSuccess(rendered, request.getWidth(), request.getHeight());
            }
        });
    }

    @Override
    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }
}
