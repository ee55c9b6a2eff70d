// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.adlog;


public class AdLogExtra {
    // The extra fields of an ad-log record; the record's tracker takes it.
    public static class Builder extends AdLogTracker.Builder {
        public int displayMode;
        public int actionType;
        public String templateId;
        public String message;
        public String detail;
        public String extra;
        public int status;
        public int position;
        public int count;
        public int index;
        public int duration;
        public boolean enabled;
        public String label;
        public int retryCount;
        public int errorCode;
        public int resultCode;
        public int retryFlag;
    }
}
