// Stand-in for the Baidu Mobads SDK: the AI agent page. With no server behind it, the page is the plain view
// of the component, shown over the activity the app passes (or the one in front).
package com.baidu.mobads.sdk.internal;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.IMobAIAgentListener;

import java.util.HashMap;

import standin.ads.PlainAd;

public class bi {
    private final Context context;
    private IMobAIAgentListener listener;
    private String componentId;
    private HashMap<String, String> params;

    public bi(Context context) {
        this.context = context;
        PlainAd.track(context);
    }

    public void a(IMobAIAgentListener listener) {
        this.listener = listener;
    }

    public void h(String componentId) {
        this.componentId = componentId;
    }

    public void a(HashMap<String, String> params) {
        this.params = params;
    }

    public void a() {
        final Activity activity = context instanceof Activity ? (Activity) context : PlainAd.top();
        if (activity == null) {
            return;
        }
        final android.app.Dialog[] page = new android.app.Dialog[1];
        PlainAd.Events events = new PlainAd.Events() {
            public void onShow() {
            }

            public void onClick() {
            }

            public void onClose() {
                page[0].dismiss();
            }
        };
        page[0] = PlainAd.fullScreen(activity, PlainAd.view(activity, componentId, events), events);
    }
}
