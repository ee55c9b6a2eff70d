// Stand-in for the Tencent GDT ad SDK: how a video ad plays (the stand-in's ads are not videos).
package com.qq.e.ads.cfg;

import java.util.HashMap;
import java.util.Map;

public final class VideoOption {
    private final Map<String, Object> options;

    private VideoOption(Map<String, Object> options) {
        this.options = options;
    }

    public static final class Builder {
        private final Map<String, Object> options = new HashMap<>();

        public Builder setAutoPlayMuted(boolean muted) {
            options.put("auto_play_muted", muted);
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            options.put("detail_page_muted", muted);
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            options.put("auto_play_policy", policy);
            return this;
        }

        public Builder setEnableDetailPage(boolean enable) {
            options.put("detail_page", enable);
            return this;
        }

        public Builder setNeedCoverImage(boolean need) {
            options.put("cover_image", need);
            return this;
        }

        public Builder setNeedProgressBar(boolean need) {
            options.put("progress_bar", need);
            return this;
        }

        public VideoOption build() {
            return new VideoOption(new HashMap<>(options));
        }
    }
}
