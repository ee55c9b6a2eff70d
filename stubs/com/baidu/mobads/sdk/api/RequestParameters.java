// Stand-in for the Baidu Mobads SDK: the request the app makes; the delivered ad is built from it.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public final class RequestParameters {
    final Map<String, Object> values;

    private RequestParameters(Map<String, Object> values) {
        this.values = values;
    }

    int getWidth() {
        return (Integer) values.getOrDefault("width", 0);
    }

    int getHeight() {
        return (Integer) values.getOrDefault("height", 0);
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder downloadAppConfirmPolicy(int policy) {
            values.put("download_confirm", policy);
            return this;
        }

        public Builder setWidth(int width) {
            values.put("width", width);
            return this;
        }

        public Builder setHeight(int height) {
            values.put("height", height);
            return this;
        }

        public Builder addExtra(String key, String value) {
            values.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(new HashMap<>(values));
        }
    }
}
