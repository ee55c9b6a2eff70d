// Stands in for the Kuaishou commercial logger (not part of this source): a log record and its builder, under
// their shrunk names.
package com.kwai.adclient.kscommerciallogger.model;

import java.util.UUID;

import org.json.JSONObject;

public class c {
    private final String id = UUID.randomUUID().toString();
    private final JSONObject record;

    c(JSONObject record) {
        this.record = record;
    }

    // The record's id.
    public String Sh() {
        return id;
    }

    @Override
    public String toString() {
        return record.toString();
    }

    public static class a {
        private final JSONObject record = new JSONObject();

        private a(boolean monitor) {
            put("monitor", monitor);
        }

        // A builder of a monitor record, and of a plain one.
        public static a Sn() {
            return new a(true);
        }

        public static a So() {
            return new a(false);
        }

        private a put(String key, Object value) {
            try {
                record.put(key, value);
            } catch (Exception e) {
                // plain values always fit
            }
            return this;
        }

        public a b(BusinessType type) {
            return put("biz", type.name());
        }

        public a b(SubBusinessType type) {
            return put("subBiz", type.name());
        }

        public a hJ(String tag) {
            return put("tag", tag);
        }

        public a hI(String label) {
            return put("label", label);
        }

        public a z(JSONObject msg) {
            return put("msg", msg);
        }

        public c Sp() {
            return new c(record);
        }
    }
}
