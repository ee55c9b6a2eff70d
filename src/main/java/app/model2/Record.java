/*
 * Mutable record of a level, name, enabled flag, kind and code, built through a nested fluent
 * Builder. The Record constructor copies every value using the Builder's static accessors. Unset
 * values default to level -1, enabled false and null strings. A built Record is independent of its
 * builder and changes only through its own setters.
 */
package app.model2;

import app.text.StringCipher;
import com.mv.bl.StringDecoder;

public class Record {
    /**
     * The constructor always overwrites these initial values with the builder's values, so the
     * defaults that matter are the ones on the Builder.
     */
    private int level = -1;
    private String  name;
    private boolean enabled = false;
    private String kind;
    private String code;

    /**
     * A null builder throws a NullPointerException on the first accessor call.
     */
    public Record(Builder builder){
        this.level = Builder.getLevel(builder);
        this.name = Builder.getName(builder);
        this.enabled = Builder.isEnabled(builder);
        this.kind = Builder.getKind(builder);
        this.code = Builder.getCode(builder);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getKind() {
        return kind;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public static class Builder {
        /**
         * A Record gets level -1 when withLevel is never called.
         */
        private int level = -1;
        private String  name;
        private boolean enabled = false;
        private String kind;
        private String code;

        /**
         * These static accessors let the Record constructor read each field. They return the same
         * values as the instance getters.
         */
        public static String getCode(Builder builder) {
            return builder.code;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static int getLevel(Builder builder) {
            return builder.level;
        }

        public static String getKind(Builder builder) {
            return builder.kind;
        }

        public static boolean isEnabled(Builder builder) {
            return builder.enabled;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Each with method returns this so calls chain, for example new
         * Builder().withName(n).withLevel(2).build().
         */
        public Builder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder withLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * One builder can build several Records, each copying the builder's values at the moment
         * of the call.
         */
        public Record build() {
            return new Record(this);
        }

        public int getLevel() {
            return this.level;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public Builder withKind(String kind) {
            this.kind = kind;
            return this;
        }

        public String getCode() {
            return this.code;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public String getKind() {
            return this.kind;
        }
    }

    @Override
    public String toString() {
        // Level and enabled are appended without quotes, while the string fields are quoted.
        return StringDecoder.decode(new byte[]{}, 138) + level
                + StringCipher.decode(new byte[]{}, 91) + name + "'"
                + StringDecoder.decode(new byte[]{}, 55) + enabled
                + StringDecoder.decode(new byte[]{}, 197) + kind
                + "'" + StringCipher.decode(new byte[]{}, 237) + code + "'}";
    }
}
