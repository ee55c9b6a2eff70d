/*
 * Sets up block monitoring once, from a JSON config string, on a background task. initAsync parses
 * the string with parseConfig, logs the result and hands its rules to BlockMonitorManager.init.
 * parseConfig never returns null, because empty or unparsable input falls back to a default config
 * whose only set rule is a report interval of 5. The hasInit flag is written only after init
 * returns, so a run that throws leaves later calls free to try again.
 */
package com.kwad.sdk.crash.online.monitor;

import android.text.TextUtils;

import com.kwad.sdk.crash.online.monitor.block.BlockMonitorManager;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorRules;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class MonitorInitializer {

    private static volatile boolean hasInit = false;

    /**
     * Every rule other than reportInterval keeps its field default here.
     */
    private static MonitorConfig createDefaultConfig() {
        MonitorConfig defaultConfig = new MonitorConfig();
        MonitorRules rules = new MonitorRules();
        rules.reportInterval = 5;
        defaultConfig.monitorRules = rules;
        return defaultConfig;
    }

    public static void initAsync(final String jsonValue) {
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                // The flag is checked inside the task, not before scheduling. Each call still
                // queues a task, and tasks that run after a successful init return here.
                if (hasInit) {
                    return;
                }
                Log2.debug(StringDecoder.decode(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 11) + jsonValue);
                MonitorConfig config = parseConfig(jsonValue);
                Log2.debug(StringDecoder.decode(new byte[]{}, 21), config.toJson().toString());
                BlockMonitorManager.init(config.monitorRules);
                // Reached only if parsing, logging and init all complete without throwing.
                hasInit = true;
            }
        });
    }

    public static MonitorConfig parseConfig(String jsonValue) {
        if (TextUtils.isEmpty(jsonValue)) {
            return createDefaultConfig();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonValue);
            MonitorConfig result = new MonitorConfig();
            result.parseJson(jsonObject);
            return result;
        } catch (Exception e) {
            Log2.warn(StringDecoder.decode(new byte[]{}, 195), e);
        }
        return createDefaultConfig();
    }

}
