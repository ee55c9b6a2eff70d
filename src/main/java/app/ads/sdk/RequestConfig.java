/*
 * Holds an immutable set of six request flags, copied from a Builder when build is called. Builder
 * starts with secure off and the other five flags on. The disable methods can only turn those five
 * off, while setSecure sets secure either way. The private constructor reads the builder through
 * its static getters, so each built config is a snapshot that later builder calls do not change.
 */
package app.ads.sdk;

public final class RequestConfig {
    private final boolean secure;
    private final boolean retry;
    private final boolean logging;
    private final boolean caching;
    private final boolean tracking;
    private final boolean compression;

    /**
     * Only reachable through Builder.build.
     */
    private RequestConfig(Builder builder) {
        this.secure = Builder.getSecure(builder);
        this.retry = Builder.getRetry(builder);
        this.logging = Builder.getLogging(builder);
        this.caching = Builder.getCaching(builder);
        this.tracking = Builder.getTracking(builder);
        this.compression = Builder.getCompression(builder);
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isCompression() {
        return compression;
    }

    public boolean isTracking() {
        return tracking;
    }

    public boolean isCaching() {
        return caching;
    }

    public boolean isRetry() {
        return retry;
    }

    public boolean isLogging() {
        return logging;
    }

    public static final class Builder {
        private boolean secure = false;
        private boolean retry = true;
        private boolean logging = true;
        private boolean caching = true;
        private boolean tracking = true;
        private boolean compression = true;

        /**
         * These static accessors let the enclosing class's constructor read each flag from a given
         * builder. They are public, so any code that holds a builder can read the flags as well.
         */
        public static boolean getCompression(Builder builder) {
            return builder.compression;
        }

        public static boolean getRetry(Builder builder) {
            return builder.retry;
        }

        public static boolean getSecure(Builder builder) {
            return builder.secure;
        }

        public static boolean getTracking(Builder builder) {
            return builder.tracking;
        }

        public static boolean getCaching(Builder builder) {
            return builder.caching;
        }

        public static boolean getLogging(Builder builder) {
            return builder.logging;
        }

        /**
         * Each disable method clears one flag and returns this builder so calls can be chained;
         * calling one twice has no further effect.
         */
        public Builder disableTracking() {
            this.tracking = false;
            return this;
        }

        public Builder disableCompression() {
            this.compression = false;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new config with the flags as they
         * stand at that moment.
         */
        public RequestConfig build() {
            return new RequestConfig(this);
        }

        public Builder disableLogging() {
            this.logging = false;
            return this;
        }

        public Builder disableRetry() {
            this.retry = false;
            return this;
        }

        /**
         * Returns the same builder unchanged, so it can sit in a call chain without any effect.
         */
        public Builder self() {
            return this;
        }

        /**
         * Unlike the disable methods, this can also set the flag back to true.
         */
        public Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public Builder disableCaching() {
            this.caching = false;
            return this;
        }
    }
}
