// Stand-in for the Pangle (CSJ) ad SDK: the request the app makes; the delivered ad is built from it.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class AdSlot {
    private final Map<String, Object> request;

    private AdSlot(Map<String, Object> request) {
        this.request = request;
    }

    public String getCodeId() {
        return (String) request.get("code_id");
    }

    public int getAdCount() {
        return (Integer) request.getOrDefault("ad_count", 1);
    }

    /** The width asked for, in dp for express ads, else in px (0 when the app named none). */
    public float getWidth() {
        return ((Number) request.getOrDefault("express_width", request.getOrDefault("image_width", 0))).floatValue();
    }

    public float getHeight() {
        return ((Number) request.getOrDefault("express_height", request.getOrDefault("image_height", 0))).floatValue();
    }

    JSONObject toJson() {
        return new JSONObject(request);
    }

    public static class Builder {
        private final Map<String, Object> request = new HashMap<>();

        public Builder setCodeId(String codeId) {
            request.put("code_id", codeId);
            return this;
        }

        public Builder setAdCount(int count) {
            request.put("ad_count", count);
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            request.put("deep_link", support);
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            request.put("express_width", width);
            request.put("express_height", height);
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            request.put("image_width", width);
            request.put("image_height", height);
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            request.put("load_type", type.name());
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            request.put("prime_rit", primeRit);
            return this;
        }

        public Builder setAdloadSeq(int seq) {
            request.put("adload_seq", seq);
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot slot) {
            request.put("mediation", slot.toJson());
            return this;
        }

        public AdSlot build() {
            return new AdSlot(new HashMap<>(request));
        }
    }
}
