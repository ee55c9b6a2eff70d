// Stand-in for the Baidu Mobads SDK: its set-up. Init always succeeds; there is no server to reach.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import standin.ads.PlainAd;

public final class BDAdConfig {
    private final Context context;
    private final Map<String, Object> config;
    private final BDAdInitListener listener;

    private BDAdConfig(Context context, Map<String, Object> config, BDAdInitListener listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    public void init() {
        PlainAd.track(context);
        if (listener != null) {
            PlainAd.post(() -> {
                if (config.get("appsid") != null) {
                    listener.success();
                } else {
                    listener.fail();
                }
            });
        }
    }

    public interface BDAdInitListener {
        void fail();

        void success();
    }

    public static final class Builder {
        private final Map<String, Object> config = new HashMap<>();
        private BDAdInitListener listener;

        public Builder setAppsid(String appsid) {
            config.put("appsid", appsid);
            return this;
        }

        public Builder setWXAppid(String appid) {
            config.put("wx_appid", appid);
            return this;
        }

        public Builder putExtraParam(String key, String value) {
            config.put(key, value);
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            config.put("dialog", params);
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, new HashMap<>(config), listener);
        }
    }
}
