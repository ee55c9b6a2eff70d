// Stand-in for SolarEngine's SolarEngineConfig (com.reyun.solar.engine, not served by a registry).
package com.reyun.solar.engine;

public class SolarEngineConfig {
    final boolean logEnabled;
    OnAttributionListener attributionListener;

    private SolarEngineConfig(Builder builder) {
        logEnabled = builder.logEnabled;
    }

    public void setOnAttributionListener(OnAttributionListener listener) {
        attributionListener = listener;
    }

    public static class Builder {
        private boolean logEnabled;

        public Builder logEnabled() {
            logEnabled = true;
            return this;
        }

        // Reporting goes to SolarEngine's server, which is not reached here.
        public Builder enable2GReporting(boolean enable) {
            return this;
        }

        public Builder isDebugModel(boolean debug) {
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig(this);
        }
    }
}
