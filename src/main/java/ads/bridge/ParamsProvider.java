package ads.bridge;

import java.util.Map;

/**
 * Supplies a map of string parameters.
 */
public interface ParamsProvider {
    /**
     * @return Map of string key-value pairs
     */
    Map<String, String> getParams();
}
