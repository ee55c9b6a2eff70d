package app.config3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The SDK's active remote configuration: its raw JSON and the variants it offers.
 */
public class RemoteConfig {
    @SerializedName("config")
    private String configJson;

    @SerializedName("variants")
    private List<Variant> variants;

    public String getConfigJson() {
        return configJson;
    }

    public List<Variant> getVariants() {
        return variants;
    }

    public static class Variant {
        @SerializedName("name")
        private String name;

        @SerializedName("type")
        private String type;

        @SerializedName("firstTag")
        private String firstTag;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getFirstTag() {
            return firstTag;
        }
    }
}
