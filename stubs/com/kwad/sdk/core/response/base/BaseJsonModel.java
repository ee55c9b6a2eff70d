// Stands in for the Kuaishou ad SDK (not part of this source): the base of its JSON models. A model reads and writes
// its fields through the converter that the SDK's code keeps for its class (com.kwad.sdk.core.json.parser, .b.a).
package com.kwad.sdk.core.response.base;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.service.ServiceProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaseJsonModel implements b_2, JsonParsable {
    private static final Map<String, String> CONVERTERS = new HashMap<>();
    private static final Map<Class<?>, JsonConverter> FOUND = new HashMap<>();

    @Override
    public void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        JsonConverter converter = converterOf(getClass());
        try {
            if (converter != null) {
                converter.parseJson(this, json);
            }
        } catch (RuntimeException e) {
            // a field that doesn't read stops the reading; the fields read so far stay
            ServiceProvider.reportSdkCaughtException(e);
        }
        afterParseJson(json);
    }

    public void afterParseJson(@Nullable JSONObject json) {
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonConverter converter = converterOf(getClass());
        if (converter != null) {
            converter.toJson(this, json);
        }
        afterToJson(json);
        return json;
    }

    public void afterToJson(JSONObject json) {
    }

    private static synchronized JsonConverter converterOf(Class<?> type) {
        if (FOUND.containsKey(type)) {
            return FOUND.get(type);
        }
        if (CONVERTERS.isEmpty()) {
            for (String group : Registry.TABLE.split(";")) {
                int colon = group.indexOf(':');
                String pkg = "com.kwad." + group.substring(0, colon) + ".";
                for (String entry : group.substring(colon + 1).split(",")) {
                    String[] pair = entry.split("=");
                    String dir = pair[1].length() <= 3 ? "com.kwad.sdk.core.b.a." : "com.kwad.sdk.core.json.parser.";
                    CONVERTERS.put(pkg + pair[0], dir + pair[1]);
                }
            }
        }
        JsonConverter converter = null;
        for (Class<?> c = type; converter == null && c != null; c = c.getSuperclass()) {
            String name = CONVERTERS.get(c.getName());
            if (name != null) {
                try {
                    converter = (JsonConverter) Class.forName(name).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException | LinkageError e) {
                    // the converter's file is not in the build
                }
            }
        }
        FOUND.put(type, converter);
        return converter;
    }
}
