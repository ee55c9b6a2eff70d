/*
 * Title and summary pair assembled through a nested fluent Builder. The Message2 constructor reads
 * both values out of the builder through the Builder's static accessors. After construction,
 * setters can still change either field. toString places both values between decoded label
 * fragments.
 */
package app.model2;

import com.mv.bl.StringDecoder;

public class Message2 {

    private String title;
    private String summary;

    /**
     * A null builder throws a NullPointerException inside the static accessor. Any value never set
     * on the builder arrives here as null.
     */
    public Message2(Builder builder) {
        this.title = Builder.getTitle(builder);
        this.summary = Builder.getSummary(builder);
    }

    // ==================== Getters & Setters ====================
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 180) + title + "'"
                + StringDecoder.decode(new byte[]{}, 12) + summary + "'}";
    }

    // ==================== Builder interne ====================
    public static class Builder {

        private String title;
        private String summary;

        /**
         * Static form of the getTitle instance getter, used by the Message2 constructor to read
         * the builder.
         */
        public static String getTitle(Builder builder){
            return builder.title;
        }

        public static String getSummary(Builder builder){
            return builder.summary;
        }

        /**
         * Returns this builder so calls can chain, for example new
         * Builder().withTitle(t).withSummary(s).build().
         */
        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Builder withSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public String getSummary() {
            return summary;
        }

        /**
         * Each call makes a new Message2 from the builder's current values. Later withTitle or
         * withSummary calls do not change messages already built.
         */
        public Message2 build() {
            return new Message2(this);
        }
    }
}
