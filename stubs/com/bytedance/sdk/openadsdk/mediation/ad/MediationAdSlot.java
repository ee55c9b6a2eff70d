// Stand-in for the Pangle (CSJ) ad SDK: the mediation part of a request.
package com.bytedance.sdk.openadsdk.mediation.ad;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class MediationAdSlot {
    private final Map<String, Object> options;

    private MediationAdSlot(Map<String, Object> options) {
        this.options = options;
    }

    public JSONObject toJson() {
        return new JSONObject(options);
    }

    public static class Builder {
        private final Map<String, Object> options = new HashMap<>();

        public Builder setUseSurfaceView(boolean use) {
            options.put("surface_view", use);
            return this;
        }

        public Builder setMuted(boolean muted) {
            options.put("muted", muted);
            return this;
        }

        public Builder setSplashShakeButton(boolean shake) {
            options.put("shake_button", shake);
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(new HashMap<>(options));
        }
    }
}
