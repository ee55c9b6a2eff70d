// Stand-in for the ByteDance AppLog (analytics) SDK: one log record.
package com.bytedance.applog.log;

public final class LogInfo {
    private final String appId;
    private final int level;
    private final String thread;
    private final String message;

    private LogInfo(Builder builder) {
        this.appId = builder.appId;
        this.level = builder.level;
        this.thread = builder.thread;
        this.message = builder.message;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getLevel() {
        return level;
    }

    /** The records built here carry no throwable. */
    public Throwable getThrowable() {
        return null;
    }

    /** The record in one line: app id, thread and message. */
    public String toLiteString() {
        return "[" + appId + "] [" + thread + "] " + message;
    }

    public static final class Builder {
        private String appId;
        private int level;
        private String thread;
        private String message;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder thread(String thread) {
            this.thread = thread;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public LogInfo build() {
            return new LogInfo(this);
        }
    }
}
