/*
 * Keeps a device advertising identifier (OAID) in a static cache, filled from an override, a
 * preferences store, a fetcher chosen by manufacturer, or helper SDK callbacks. getOaid returns
 * the override first, then the cached value. When the switch is on and no override is enabled, it
 * starts initAsync and returns whatever is cached at that moment, which may be empty. initAsync
 * runs on TaskExecutor: it reloads the stored value and, if that is still empty, runs fetchOaid
 * and then asks OADIDSDKHelper or OADIDSDKHelper25, whose callbacks cache and persist the result.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.codec.strings.text.runtime.TextDecoder;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.e.oaid.CursorOaidFetcher;
import com.kwad.sdk.core.e.oaid.OaidClassBinder;
import com.kwad.sdk.core.e.oaid.OaidProviderReader;
import com.kwad.sdk.core.e.oaid.OaidServiceClient;
import com.kwad.sdk.core.e.oaid.OaidServiceConnector;
import com.kwad.sdk.core.e.oaid.ProviderOaidFetcher;
import com.kwad.sdk.core.e.oaid.ReflectOaidFetcher;
import com.kwad.sdk.core.e.oaid.ServiceIdFetcher;
import com.kwad.sdk.core.e.oaid.ServiceOaidFetcher;
import com.kwad.sdk.core.e.oaid.ServiceSerIdFetcher;
import com.kwad.sdk.core.e.oaid.SettingsOaidFetcher;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.OaidOverride;
import com.kwad.sdk.utils.OaidSwitch;
import com.kwad.sdk.utils.PrefsStore;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.mv.bl.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OaidManager {
  /**
   * Keeps initAsync from scheduling overlapping runs. It is set when a run is scheduled and
   * cleared at the end of the background task, so a later getOaid can start another run.
   */
  private static final AtomicBoolean initStarted = new AtomicBoolean();
  /**
   * Makes getOaidFromSp read preferences only on its first call; every later call returns the
   * in-memory sOaid.
   */
  private static final AtomicBoolean fetchStarted = new AtomicBoolean();
  /**
   * An empty string means not yet known, and every check in this class treats empty as absent.
   */
  private static String sOaid = "";
  /**
   * Set once a manufacturer fetch yields an empty value; fetchOaid then returns at once for the
   * rest of the process.
   */
  private static boolean sGetOaidFail;

  private static String getOaidFromSp() {
    if (fetchStarted.getAndSet(true)) {
      return sOaid;
    }
    sOaid = PrefsStore.getString(
        StringDecoder.decode(new byte[]{}, 41),
        StringDecoder.decode(new byte[]{}, 182), "");
    return sOaid;
  }

  public static String getCachedOaid() {
    return getOaidFromSp();
  }

  public static AtomicBoolean getInitFlag() {
    return initStarted;
  }

  public static String getOaid(Context context) {
    // An enabled, non-empty override wins over everything, including an already cached value.
    if (OaidOverride.isEnabled() && !TextUtils.isEmpty(OaidOverride.getValue())) {
      return OaidOverride.getValue();
    }
    if (!TextUtils.isEmpty(sOaid)) {
      return sOaid;
    }
    // With the switch on, the value comes from the background run, and a later call sees its
    // result. Otherwise the stored preference is read synchronously.
    if (!OaidOverride.isEnabled() && OaidSwitch.isEnabled()) {
      initAsync(context);
      return sOaid;
    }

    sOaid = getOaidFromSp();
    return sOaid;
  }

  private static void fetchOaid(Context context) {
    if (!TextUtils.isEmpty(sOaid) || context == null) {
      return;
    }

    if (sGetOaidFail) {
      return;
    }
    Context applicationContext = context.getApplicationContext();
    try {
      // 按设备厂商选择 OAID 的获取方式
      String upperCase = Build.MANUFACTURER.toUpperCase();
      // 65535 matches no case in the second switch, so an unknown manufacturer fetches nothing.
      // sOaid stays empty, which then sets sGetOaidFail.
      char c = 65535;
      // The hashCode switch narrows the name to one candidate and the equals check confirms it, so
      // a different string with the same hash leaves c at 65535.
      switch (upperCase.hashCode()) {
        case -2053026509:
          if (upperCase.equals(StringDecoder.decode(new byte[]{}, 232))) {
            c = 7;
            break;
          }
          break;
        case -1712043046:
          if (upperCase.equals(StringDecoder.decode(new byte[]{}, 169))) {
            c = 11;
            break;
          }
          break;
        case -1706170181:
          if (upperCase.equals(TextDecoder.decodeString(new byte[]{}, 194))) {
            c = 2;
            break;
          }
          break;
        case -1134767290:
          if (upperCase.equals(StringDecoder.decode(new byte[]{}, 216))) {
            c = 3;
            break;
          }
          break;
        case -602397472:
          if (upperCase.equals(TextDecoder.decodeString(new byte[]{}, 137))) {
            c = 5;
            break;
          }
          break;
        case 89163:
          if (upperCase.equals(TextDecoder.decodeString(new byte[]{}, 214))) {
            c = 13;
            break;
          }
          break;
        case 2018896:
          if (upperCase.equals(TextDecoder.decodeString(new byte[]{}, 122))) {
            c = '\f';
            break;
          }
          break;
        case 2432928:
          if (upperCase.equals(StringDecoder.decode(new byte[]{}, 11))) {
            c = 4;
            break;
          }
          break;
        case 2555124:
          if (upperCase.equals(TextDecoder.decodeString(new byte[]{}, 35))) {
            c = 15;
            break;
          }
          break;
        case 2634924:
          if (upperCase.equals(StringDecoder.decode(new byte[]{}, 33))) {
            c = 6;
            break;
          }
          break;
        case 68924490:
          if (upperCase.equals(StringDecoder.decode(new byte[]{}, 216))) {
            c = 1;
            break;
          }
          break;
        case 73239724:
          if (upperCase.equals(TextDecoder.decodeString(new byte[]{}, 97))) {
            c = '\t';
            break;
          }
          break;
        case 74632627:
          if (upperCase.equals(TextDecoder.decodeString(new byte[]{}, 43))) {
            c = '\n';
            break;
          }
          break;
        case 630905871:
          if (upperCase.equals(StringDecoder.decode(new byte[]{}, 221))) {
            c = '\b';
            break;
          }
          break;
        case 976565563:
          if (upperCase.equals(TextDecoder.decodeString(new byte[]{}, 172))) {
            c = 14;
            break;
          }
          break;
        case 2141820391:
          if (upperCase.equals(TextDecoder.decodeString(new byte[]{}, 67))) {
            c = 0;
            break;
          }
          break;
      }
      // Several selectors share one fetcher: for example 2 and 3 both use ReflectOaidFetcher, and
      // 13, 14 and 15 all use ServiceOaidFetcher.
      switch (c) {
        case 0:
          sOaid = new OaidServiceClient(applicationContext).getOAID();
          break;
        case 1:
          sOaid = new SettingsOaidFetcher(applicationContext).getOAID();
          break;
        case 2:
        case 3:
          sOaid = new ReflectOaidFetcher(applicationContext).getOAID();
          break;
        case 4:
        case 5:
          sOaid = new ServiceSerIdFetcher(applicationContext).getOAID();
          break;
        case 6:
          sOaid = new CursorOaidFetcher(applicationContext).getOAID();
          break;
        case 7:
        case '\b':
          sOaid = new OaidClassBinder(applicationContext).getOAID();
          break;
        case '\t':
          sOaid = new OaidProviderReader(applicationContext).getOAID();
          break;
        case '\n':
          sOaid = new ProviderOaidFetcher(applicationContext).getOAID();
          break;
        case 11:
          sOaid = new ServiceIdFetcher(applicationContext).getOAID();
          break;
        case '\f':
          sOaid = new OaidServiceConnector(applicationContext).getOAID();
          break;
        case '\r':
        case 14:
        case 15:
          sOaid = new ServiceOaidFetcher(applicationContext).getOAID();
          break;
        default:
          break;
      }
      Log2.i(
          TextDecoder.decodeString(new byte[]{}, 79),
          TextDecoder.decodeString(new byte[]{}, 75) + upperCase
              + StringDecoder.decode(new byte[]{}, 27) + sOaid);
      // saveOaid ignores empty strings, so a failed lookup writes nothing to the store.
      if (TextUtils.isEmpty(sOaid)) {
        sGetOaidFail = true;
      }
      saveOaid(sOaid);
    } catch (Throwable th) {
      // A fetcher exception is only logged and sGetOaidFail stays unset, so a later call may try
      // again.
      Log2.printStackTraceOnly(th);
    }
  }

  public static void initOaid(Context context) {
    fetchOaid(context);
  }

  private static void saveOaid(String str) {
    // Only non-empty values are stored, so an existing stored identifier is never overwritten with
    // an empty one.
    if (!TextUtils.isEmpty(str)) {
      PrefsStore.putString(StringDecoder.decode(new byte[]{}, 227),
          StringDecoder.decode(new byte[]{}, 109), str);
    }
  }

  public static String setCachedOaid(String str) {
    // No check is made, so null or empty values are accepted; an empty value lets getOaid and
    // initAsync look up the identifier again.
    sOaid = str;
    return sOaid;
  }

  public static void persistOaid(String str) {
    saveOaid(str);
  }

  private static void initAsync(final Context context) {
    if (context == null) {
      return;
    }
    // getAndSet lets only the first caller schedule the task until the task clears the flag.
    if (initStarted.getAndSet(true)) {
      return;
    }
    TaskExecutor.execute(new Task() {
      @Override
      public final void doTask() {
        // Reloads from preferences first, but getOaidFromSp reads the store only once, so later
        // runs get the in-memory value back.
        setCachedOaid(getCachedOaid());
        if (!TextUtils.isEmpty(sOaid)) {
          return;
        }
        // The manufacturer fetch runs synchronously on this worker thread. A supported helper SDK
        // is then queried even if that fetch found a value, and its callback replaces sOaid with
        // whatever it delivers.
        initOaid(context);
        if (OADIDSDKHelper.isSupport()) {
          OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidCallback() {
            @Override
            public final void onOaidLoaded(String str) {
              setCachedOaid(str);
              persistOaid(str);
              onInitDone();
            }
          });
        } else if (OADIDSDKHelper25.isSupport()) {
          OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidCallback() {
            @Override
            public final void onOaidLoaded(String str) {
              setCachedOaid(str);
              persistOaid(str);
              onInitDone();
            }
          });
        }
        // Clearing the flag lets the next getOaid that finds an empty cache schedule another run.
        getInitFlag().set(false);
      }
    });
  }

  public static void onInitDone() {
  }
}
