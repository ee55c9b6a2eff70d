/*
 * Supplies a retry delay in milliseconds for a given retry count. The Companion singleton holds
 * one shared no-op policy, and getDefault returns it through the Companion. Callers that use the
 * default therefore get a delay of 0 for every retry count, and nothing grows with retries.
 */
package app.feature.core.common.bridge;

import kotlin.jvm.JvmStatic;

public interface DelayPolicy {

    public final static Companion COMPANION = Companion.INSTANCE;

    public final static class Companion {

        public final static DelayPolicy.Companion INSTANCE = new DelayPolicy.Companion();
        private final static DelayPolicy NO_OP = new NoOpDelayPolicy();

        private Companion() {
        }

        public final DelayPolicy getPolicy() {
            return DelayPolicy.Companion.NO_OP;
        }

        @JvmStatic
        public static void prepare() {
        }

        public final static class NoOpDelayPolicy implements DelayPolicy {

            @Override
            public long getDurationMs(int retryCount) {
                return 0L;
            }
        }
    }

    public static DelayPolicy getDefault() {
        return DelayPolicy.COMPANION.getPolicy();
    }

    long getDurationMs(int retryCount);
}
