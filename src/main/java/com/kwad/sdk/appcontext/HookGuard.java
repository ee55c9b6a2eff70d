/*
 * Holds a configuration of context class names and class/method pairs, and answers whether a given
 * context is blocked. loadConfig starts a one-time background task that reads a sub-object of the
 * app config and parses it into a fresh HookConfig; until the task sets the field, isBlocked sees
 * a null config and returns false. A block needs both rule lists non-empty, the context's exact
 * class name listed, and some frame of the current thread's stack matching a class/method rule.
 */
package com.kwad.sdk.appcontext;

import android.content.Context;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.function.ResultCallback2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.mv.bl.StringDecoder;

import stringguard.runtime.decoder.text.impl.TextDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class HookGuard {
  /**
   * Written by the background task and by setConfig; isBlocked copies it to a local variable
   * before use.
   */
  private static HookConfig config;
  private static final AtomicBoolean initialized = new AtomicBoolean(false);

  public static void loadConfig() {
    // getAndSet makes only the first call schedule the load, even when several threads call at
    // once.
    if (initialized.getAndSet(true)) {
      return;
    }
    TaskExecutor.execute(new Task() {
      @Override
      public void doTask() {
        // An empty config is published before parsing, so if parsing throws, that empty HookConfig
        // stays in place.
        config = new HookConfig();
        try {
          JSONObject json = ServiceProvider.get(ConfigService.class)
              .getAppConfigData(null, new ResultCallback2() {
                @Override
                public Object apply(Object value) {
                  // Extracts a single sub-object from the app config, or null when no config
                  // object was given.
                  JSONObject orig = (JSONObject) value;
                  return orig != null ? orig.optJSONObject(TextDecoder.decode(new byte[]{}, 47)) : null;
                }
              });
          getConfig().parseJson(json);
        } catch (Throwable ignored) {
        }
      }
    });
  }

  public static HookConfig getConfig() {
    return config;
  }

  public static HookConfig setConfig(HookConfig c) {
    config = c;
    return config;
  }

  // True when both the context class and a frame of the current call stack match the configured rules.
  public static boolean isBlocked(Context context) {
    // Reads the field once so that a concurrent setConfig cannot swap the config partway through
    // the check.
    HookConfig c = config;
    if (c == null) {
      return false;
    }
    if (ListUtils.isEmpty(c.blockedClassNames) || ListUtils.isEmpty(c.blockedMethods)) {
      return false;
    }
    if (!isBlockedContext(context, c)) {
      return false;
    }
    // The captured stack also includes this method's own frames, so a rule naming HookGuard
    // methods would always match.
    StackTraceElement[] stack = Thread.currentThread().getStackTrace();
    for (StackTraceElement frame : stack) {
      if (isBlockedFrame(frame, c)) {
        return true;
      }
    }
    return false;
  }

  private static boolean isBlockedContext(Context context, HookConfig c) {
    final String name = context.getClass().getName();
    // Iterates over a copy, so changes to the configured list during the loop do not affect it.
    CopyOnWriteArrayList<String> snapshot = new CopyOnWriteArrayList<String>(c.blockedClassNames);
    for (String className : snapshot) {
      if (ListUtils.isEqual(className, name)) {
        Log2.debug(TextDecoder.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 45));
        return true;
      }
    }
    return false;
  }

  private static boolean isBlockedFrame(StackTraceElement frame, HookConfig c) {
    final String cls = frame.getClassName();
    final String method = frame.getMethodName();
    CopyOnWriteArrayList<HookConfig.MethodRule> snapshot = new CopyOnWriteArrayList<HookConfig.MethodRule>(c.blockedMethods);
    for (HookConfig.MethodRule rule : snapshot) {
      // A frame matches only when both its class and its method names equal the same rule; a
      // matching class alone is not enough.
      if (ListUtils.isEqual(rule.className, cls) && ListUtils.isEqual(rule.methodName, method)) {
        Log2.debug(TextDecoder.decode(new byte[]{}, 119), TextDecoder.decode(new byte[]{}, 181));
        return true;
      }
    }
    return false;
  }

  @KsJson
  public static class HookConfig extends JsonModel {
    public List<String> blockedClassNames;
    public List<MethodRule> blockedMethods;

    @KsJson
    public static class MethodRule extends JsonModel {
      public String className;
      public String methodName;
    }
  }
}
