// Stand-in for the Tencent GDT ad SDK: what the app's server wants back with a reward.
package com.qq.e.ads.rewardvideo;

import java.util.HashMap;
import java.util.Map;

public class ServerSideVerificationOptions {
    final Map<String, Object> values;

    private ServerSideVerificationOptions(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setUserId(String userId) {
            values.put("user_id", userId);
            return this;
        }

        public Builder setCustomData(String customData) {
            values.put("custom_data", customData);
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(new HashMap<>(values));
        }
    }
}
