/*
 * Resolves the host Application and converts contexts between plain form and the SDK wrapper
 * types, ContextDelegate and ActivityContextWrapper, choosing the wrapper type through
 * AppContextWrapper.isEnabled(). Wrapping and unwrapping return the input unchanged when
 * PluginResources is not initialized or ContextService reports wrapping disabled. Otherwise they
 * hand off to the matching wrapper class and check the result, reporting a mismatch through
 * ServiceProvider.reportSdkCaughtException instead of throwing. Layout inflation goes through
 * getLayoutInflater, which wraps the context first. The static application field caches the
 * resolved Application and is shared by the resolution and setter methods.
 */
package com.kwad.sdk.appcontext;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.lifecycle.ActivityCallbackHub;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.ReflectionUtils;
import com.mv.bl.StringDecoder;

import stringguard.runtime.decoder.text.impl.TextDecoder;

public final class ContextUtils {

  /**
   * Cached Application; once non-null, resolveApplication returns it directly and setApplication
   * no longer replaces it.
   */
  private static Application application;

  /**
   * Returns false and reports an exception when PluginResources has not been initialized, so
   * callers that check the result can skip wrapping work.
   */
  private static boolean ensureSdkReady() {
    if (!PluginResources.getInstance().isInitialized()) {
      ServiceProvider.reportSdkCaughtException(new RuntimeException(StringDecoder.decode(new byte[]{}, 124)));
      return false;
    }
    return true;
  }

  /**
   * Resolves the Application first; when AppContextWrapper is enabled, the cached field is
   * replaced with its wrapped form, so later calls hand back the wrapped instance.
   */
  public static Application getApplication2() {
    ensureSdkReady();
    Application tmpApplication = resolveApplication();
    if (AppContextWrapper.isEnabled()) {
      return application = (Application) AppContextWrapper.wrapContextIfNeed(tmpApplication);
    } else {
      return application;
    }
  }

  /**
   * Tries sources in this order: the cache, the service context, its application context, an
   * unwrapped application context, the Application known to ActivityCallbackHub, the base of a
   * ContextWrapper, and finally reflection. The result passes through checkApplicationContext,
   * which turns a non-Application into null.
   */
  private static Application resolveApplication() {
    if (application != null) {
      return application;
    }
    final Context context = ServiceProvider.getContext();
    if (context instanceof Application) {
      return application = (Application) context;
    }
    Context tmpContext = context.getApplicationContext();
    if (tmpContext instanceof Application) {
      return application = (Application) tmpContext;
    }
    // Unwraps a delegate or an activity wrapper back to its application context before the
    // Application check below.
    if (isDelegatedContext(tmpContext)) {
      tmpContext = AppContextWrapper.toApplicationContext(tmpContext);
    } else if (ActivityContextWrapper.isWrapped(tmpContext)) {
      tmpContext = ActivityContextWrapper.toApplicationContext(tmpContext);
    } else {
      tmpContext = context.getApplicationContext();
    }
    if (tmpContext instanceof Application) {
      application = (Application) tmpContext;
    } else {
      // The Application tracked by ActivityCallbackHub is consulted before digging into a
      // wrapper's base context.
      Application app = ActivityCallbackHub.getInstance().getApplication();
      if (app != null) {
        application = app;
      } else if (tmpContext instanceof ContextWrapper) {
        Context base = ((ContextWrapper) tmpContext).getBaseContext();
        if (base != null) {
          base = base.getApplicationContext();
        }
        if (base instanceof Application) {
          application = (Application) base;
        }
      }
    }
    if (application == null) {
      application = fallbackApplication();
    }
    return application = checkApplicationContext(application);
  }

  /**
   * Calls two static methods by reflection, using the second only when the first gives null; if
   * both give null, resolution fails later in checkApplicationContext.
   */
  private static Application fallbackApplication() {
    Application app = (Application) ReflectionUtils
        .callStaticMethod(StringDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 217));
    if (app != null) {
      return app;
    }
    return (Application) ReflectionUtils
        .callStaticMethod(StringDecoder.decode(new byte[]{}, 78), StringDecoder.decode(new byte[]{}, 69));
  }

  public static View inflate(Context context, @LayoutRes int layoutRes, @Nullable ViewGroup parent, boolean attachToRoot) {
    return getLayoutInflater(context).inflate(layoutRes, parent, attachToRoot);
  }

  private static boolean isDelegatedContext(Context context) {
    return context instanceof ContextDelegate;
  }

  /**
   * Clones the inflater of the source's base context (or of the source itself when it is not a
   * ContextWrapper) into newBase, then clears the same two inflater fields as getLayoutInflater
   * does.
   */
  public static LayoutInflater cloneInflater(Context sourceBase, Context newBase) {
    LayoutInflater cloned = LayoutInflater.from(getBaseContextIfWrapper(sourceBase))
        .cloneInContext(newBase);
    resetInflater(cloned);
    return cloned;
  }

  @Nullable
  public static Activity findActivity(@Nullable Context context) {
    if (context instanceof Activity) {
      return (Activity) context;
    }
    context = unwrapContext(context);
    if (context instanceof Activity) {
      return (Activity) context;
    }
    ActivityCallbackHub.getInstance();
    return ActivityCallbackHub.getCurrentActivity();
  }

  @NonNull
  private static Context checkWrappedContext(Context context) {
    if (AppContextWrapper.isEnabled() && !isDelegatedContext(context)) {
      boolean grayConfig = ServiceProvider.get(ContextService.class).isGrayEnabled();
      ServiceProvider.reportSdkCaughtException(new RuntimeException(
          StringDecoder.decode(new byte[]{}, 186) + context.getClass().getName()
              + TextDecoder.decode(new byte[]{}, 238) + grayConfig));
    } else if (!AppContextWrapper.isEnabled() && !ActivityContextWrapper.isWrapped(context)) {
      boolean grayConfig = ServiceProvider.get(ContextService.class).isGrayEnabled();
      ServiceProvider.reportSdkCaughtException(new RuntimeException(
          StringDecoder.decode(new byte[]{}, 185) + context.getClass().getName()
              + StringDecoder.decode(new byte[]{}, 52) + grayConfig));
    }
    return context;
  }


  @NonNull
  public static Context unwrapContext(Context context) {
    if (!ensureSdkReady()) {
      return context;
    }
    if (!ServiceProvider.get(ContextService.class).isWrapContextEnabled()) {
      return context;
    }
    if (isPlainContext(context)) {
      return context;
    } else if (isDelegatedContext(context)) {
      return checkUnwrappedContext(AppContextWrapper.unwrap(context));
    } else {
      return checkUnwrappedContext(ActivityContextWrapper.unwrapContextIfNeed(context));
    }
  }

  private static Context checkUnwrappedContext(Context context) {
    if (ActivityContextWrapper.isWrapped(context) || context instanceof ContextDelegate) {
      boolean grayConfig = ServiceProvider.get(ContextService.class).isGrayEnabled();
      ServiceProvider.reportSdkCaughtException(new RuntimeException(
          TextDecoder.decode(new byte[]{}, 130)
              + context.getClass().getName()
              + StringDecoder.decode(new byte[]{}, 119)
              + grayConfig));
    }
    return context;
  }

  /**
   * Reports and returns null for anything that is not an Application, including null, so callers
   * get either an Application or null.
   */
  private static Application checkApplicationContext(Context context) {
    if (!(context instanceof Application)) {
      boolean grayConfig = ServiceProvider.get(ContextService.class).isGrayEnabled();
      ServiceProvider.reportSdkCaughtException(new RuntimeException(
          StringDecoder.decode(new byte[]{}, 33) + (context != null ? context.getClass().getName() : null)
              + StringDecoder.decode(new byte[]{}, 49) + grayConfig
              + TextDecoder.decode(new byte[]{}, 76)
              + ServiceProvider.get(ContextService.class).isWrapContextEnabled()));
      context = null;
    }
    return (Application) context;
  }


  public static boolean isPlainContext(Context context) {
    return !isDelegatedContext(context) && !ActivityContextWrapper.isWrapped(context);
  }

  /**
   * Peels at most six rounds of activity-wrapper and then delegate layers, stopping as soon as
   * isPlainContext holds. A context still wrapped after that, or the one reached when a call
   * threw, is returned as it stands.
   */
  public static Context unwrapToBase(Context context) {
    try {
      if (ActivityContextWrapper.isWrapped(context)) {
        context = ActivityContextWrapper.getInnerContext(context);
      }
      if (context instanceof ContextDelegate) {
        context = ((ContextDelegate) context).getDelegatedContext();
      }
      if (isPlainContext(context)) {
        return context;
      }
      for (int i = 0; i < 5; i++) {
        if (ActivityContextWrapper.isWrapped(context)) {
          context = ActivityContextWrapper.getInnerContext(context);
        }
        if (context instanceof ContextDelegate) {
          context = ((ContextDelegate) context).getDelegatedContext();
        }
        if (isPlainContext(context)) {
          return context;
        }
      }
    } catch (Throwable th) {
      ServiceProvider.reportSdkCaughtException(th);
    }
    return context;
  }

  /**
   * Wraps the context first; when the result is an activity wrapper, two fields of the inflater
   * from LayoutInflater.from are cleared before it is returned.
   */
  public static LayoutInflater getLayoutInflater(Context context) {
    context = wrapContextIfNeed(context);
    if (ActivityContextWrapper.isWrapped(context)) {
      LayoutInflater from = LayoutInflater.from(context);
      resetInflater(from);
      return from;
    }
    return LayoutInflater.from(context);
  }

  private static Context getBaseContextIfWrapper(Context context) {
    return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : context;
  }

  /**
   * A framework ContextThemeWrapper has its theme field read by reflection, an AppCompat
   * ContextThemeWrapper exposes getThemeResId, and any other context gives 0.
   */
  public static int getThemeResId(Context context) {
    if (context instanceof ContextThemeWrapper) {
      Object themeResource = ReflectionUtils.getFieldValue(context, StringDecoder.decode(new byte[]{}, 164),
          TextDecoder.decode(new byte[]{}, 85));
      // A null field value maps to 0 rather than being unboxed.
      return themeResource != null ? (Integer) themeResource : 0;
    }
    if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
      return ((androidx.appcompat.view.ContextThemeWrapper) context).getThemeResId();
    }
    return 0;
  }

  public static View inflate(Context context, @LayoutRes int layoutRes, @Nullable ViewGroup parent) {
    return getLayoutInflater(context).inflate(layoutRes, parent);
  }

  public static void onActivityDestroy(Activity activity) {
    ActivityContextWrapper.onDestroy(activity);
  }

  /**
   * Stores the flag in private SharedPreferences with apply(), so the write is asynchronous; any
   * failure is only logged.
   */
  public static void saveFlag(Context context, boolean enable) {
    try {
      SharedPreferences sp = context.getSharedPreferences(TextDecoder.decode(new byte[]{}, 255),
          Context.MODE_PRIVATE);
      sp.edit().putBoolean(StringDecoder.decode(new byte[]{}, 99), enable).apply();
    } catch (Throwable t) {
      Log2.printStackTrace(t);
    }
  }

  @NonNull
  public static Context wrapContextIfNeed(Context context) {
    if (!ensureSdkReady()) {
      return context;
    }
    if (!ServiceProvider.get(ContextService.class).isWrapContextEnabled()) {
      return context;
    }

    if (AppContextWrapper.isEnabled()) {
      return checkWrappedContext(AppContextWrapper.wrapContextIfNeed(context));
    } else {
      return checkWrappedContext(ActivityContextWrapper.wrapContextIfNeed(context));
    }
  }

  /**
   * Only the first non-null value is kept; once the cache holds an Application, later calls change
   * nothing.
   */
  public static void setApplication(Application app) {
    if (application == null) {
      application = app;
    }
  }

  // Clears two members of the inflater through reflection.
  private static void resetInflater(LayoutInflater inflater) {
    ReflectionUtils.setFieldValue((Object) inflater, StringDecoder.decode(new byte[]{}, 9), (Object) null);
    ReflectionUtils.setFieldValue((Object) inflater, TextDecoder.decode(new byte[]{}, 239), (Object) null);
  }
}
