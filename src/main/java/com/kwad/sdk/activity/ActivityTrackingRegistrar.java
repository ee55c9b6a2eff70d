/*
 * Tallies created activities that match configured entries. registerCallbacks takes the entry list
 * from d and, only when it is non-empty, calls b.Gu() and then registers a callback through b.a
 * that passes each created activity to trackActivities. That method matches each entry either by
 * exact class name or by class-name prefix plus a named field, then increments and logs a count
 * for the matched name.
 */
package com.kwad.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.c.b;
import com.kwad.sdk.activity.c;
import com.kwad.sdk.activity.d;
import com.kwad.sdk.utils.af;
import com.kwad.sdk.utils.y;

import app.codec.strings.core.impl.StringDecoder;
import app.logging.facade.LogManager;

import java.util.List;

public final class ActivityTrackingRegistrar {
  public static final String TAG = new StringBuilder(com.mv.bl.StringDecoder.decode(new byte[]{}, 95)).append(c.class.getSimpleName()).toString();

  /**
   * Returns an empty string when the field name is empty or the lookup gives null, and an empty
   * result makes trackActivities skip the entry.
   */
  private static String getFieldClassName(Object target, String fieldName) {
    if (!TextUtils.isEmpty(fieldName)) {
      Object field = y.getField(target, fieldName);
      if (field != null) {
        return field.getClass().getName();
      }
    }

    return "";
  }

  // Counts, per matching class name, how often a configured activity was created
  public static void trackActivities(Activity activity, @NonNull List<d.a> entries) {
    try {
      for (d.a entry : entries) {
        if (entry != null) {
          String className = "";
          // A prefix match with a non-empty aTZ counts under the runtime class of the activity's
          // aTZ field, not under the activity's own name.
          if (TextUtils.equals(activity.getClass().getName(), entry.aTY)) {
            className = entry.aTY;
          } else if (!TextUtils.isEmpty(entry.aTZ) && activity.getClass().getName().startsWith(entry.aTY)) {
            className = getFieldClassName(activity, entry.aTZ);
          }

          if (!TextUtils.isEmpty(className)) {
            // A result of 0 from af.c gives a count of 1.
            int count = af.c(StringDecoder.decodeString(new byte[]{}, 142), className, 0) + 1;
            af.b(StringDecoder.decodeString(new byte[]{}, 73), className, count);
            com.kwad.sdk.core.d.c.d(TAG, new StringBuilder(StringDecoder.decodeString(new byte[]{}, 185)).append(className).append(com.mv.bl.StringDecoder.decode(new byte[]{}, 53)).append(count).toString());
          }
        }
      }
    } catch (Throwable e) {
      // One error ends the loop for all remaining entries and is logged, not rethrown.
      com.kwad.sdk.core.d.c.e(TAG, new StringBuilder(com.mv.bl.StringDecoder.decode(new byte[]{}, 10)).append(LogManager.getStackTraceString(e)).toString());
    }
  }

  public static void registerCallbacks(@NonNull d info) {
    final List entries = info.aTW;
    if (entries != null && !entries.isEmpty()) {
      b.Gu();
      b.a(new com.kwad.sdk.core.c.d() {
        @Override
        public final void a(Object object, Bundle bundle) {
          onActivityCreated((Activity) object, bundle);
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
          super.onActivityCreated(activity, bundle);

          // Tracking errors are caught and logged so none escapes the callback.
          try {
            ActivityTrackingRegistrar.trackActivities(activity, entries);
          } catch (Throwable e) {
            com.kwad.sdk.core.d.c.e(TAG, LogManager.getStackTraceString(e));
          }

        }
      });
    }

  }
}
