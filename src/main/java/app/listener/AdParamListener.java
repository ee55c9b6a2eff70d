package app.listener;

import java.util.Map;

/** Receives the storage parameters the plugin hands over. */
public interface AdParamListener {
    void onParams(Map<String, String> params);
}
