/*
 * Supplies configuration as a map from string keys to values.
 */
package app.binding.info;

import java.util.Map;

public interface ConfigProvider {
    Map<String, Object> getConfig();
}
