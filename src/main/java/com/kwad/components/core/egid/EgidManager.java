/*
 * Obtains an egid and oaid from the KWEGIDDFP library and keeps them, with the egid's timestamp,
 * in fields backed by PrefsStore. init stores the context and calls requestEgid, which hands the
 * library a policy object and then asks for ids asynchronously. On success the device check runs
 * first and then the oaid is saved. Getters reload from prefs whenever a field is empty or zero.
 * Setters write only after init, only for a non-null value and only when it differs from the
 * current one. getOaidSafe withholds the oaid while an unexpired egid exists.
 */
package com.kwad.components.core.egid;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.components.BaseComponent;
import com.kwad.sdk.components.EgidComponents;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.crypto.CryptoProvider;
import com.kwad.sdk.core.crypto.RequestCrypto;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.PrefsStore;
import com.kwad.sdk.utils.SystemUtils;
import com.mv.bl.TextDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;
import com.yxcorp.kuaishou.addfp.ResponseDfpCallback;

import app.codec.strings.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class EgidManager extends BaseComponent implements EgidComponents {
   private String egid;
   private Context mContext;
   private String oaid;
   private long timestamp;

   private void requestEgid(Context context) {
      Logger.i(TextDecoder.decode(new byte[]{}, 28), TextDecoder.decode(new byte[]{}, 185));

      try {
         JSONObject policy = new JSONObject();
         // The policy always carries this key set to 0 and gains a second key set to 1 only when
         // egidPolicySwitch is on; any failure while building or passing it is logged and the id
         // request below still runs.
         policy.put(TextDecoder.decode(new byte[]{}, 86), 0);
         if (SdkConfigHelper.getBooleanConfig(SdkConfigs.egidPolicySwitch)) {
            policy.put(StringDecoder.decodeString(new byte[]{}, 179), 1);
         }

         KWEGIDDFP.handlePolicy(policy);
      } catch (Throwable e) {
         Logger.printStackTrace(e);
      }

      // The result arrives later through the callback; onSuccess reads only the oaid argument.
      KWEGIDDFP.instance().getEGidByCallback(context, false, new ResponseDfpCallback() {
         @Override
         public final void onFailed(int code, String message) {
            Logger.e(StringDecoder.decodeString(new byte[]{}, 172), TextDecoder.decode(new byte[]{}, 240) + code + StringDecoder.decodeString(new byte[]{}, 4) + message);
         }

         @Override
         public final void onSuccess(String egid, String oaid) {
            Logger.d(TextDecoder.decode(new byte[]{}, 132), StringDecoder.decodeString(new byte[]{}, 108) + oaid);
            // The device check must come first: on a new device it blanks the cached oaid and
            // prefs, so the compare in setOaid then sees a difference and writes the fresh oaid.
            EgidManager.runDeviceCheck(EgidManager.this);
            EgidManager.storeOaidFromCallback(EgidManager.this, oaid);
         }
      });
   }

   /**
    * Static entry point the success callback uses to run the device check on the given manager.
    */
   public static void runDeviceCheck(EgidManager manager) {
      manager.verifyDeviceChange();
   }

   private void setOaid(String value) {
      // getOaid reloads the stored value first, so passing the oaid already in prefs writes
      // nothing; before init sets mContext every call is ignored.
      if (this.mContext != null && !ObjectUtils.isNullString(value) && !ObjectUtils.isEquals(this.getOaid(), value)) {
         this.oaid = value;
         PrefsStore.saveOaid(this.mContext, value);
      }
   }

   // Clears the cached ids when the stored device mark no longer matches the current one.
   private void verifyDeviceChange() {
      String savedMark = PrefsStore.getSavedDeviceMark(this.mContext);
      String currentMark = SystemUtils.getDeviceMark();
      // On the first run no mark is stored, so the current one is recorded and the cached ids are
      // kept.
      if (TextUtils.isEmpty(savedMark)) {
         PrefsStore.saveDeviceMark(this.mContext, currentMark);
      } else {
         if (!TextUtils.equals(savedMark, currentMark)) {
            this.egid = "";
            // Zero doubles as the "not loaded" marker, so the next getTimestamp rereads prefs,
            // which now also hold 0.
            this.timestamp = 0L;
            this.oaid = "";
            PrefsStore.saveEgid(this.mContext, "");
            PrefsStore.saveEgidTimestamp(this.mContext, this.timestamp);
            PrefsStore.saveOaid(this.mContext, this.oaid);
            // Recording the new mark makes the wipe happen once per device change, not on every
            // check.
            PrefsStore.saveDeviceMark(this.mContext, currentMark);
         }
      }
   }

   private String getEgid() {
      // An empty string counts as not loaded, so while no egid exists every call reads prefs
      // again.
      if (TextUtils.isEmpty(this.egid)) {
         this.egid = PrefsStore.getSavedEgid(this.mContext);
      }

      return this.egid;
   }

   private long getTimestamp() {
      if (this.timestamp == 0L) {
         this.timestamp = PrefsStore.getSavedEgidTimestamp(this.mContext);
      }

      return this.timestamp;
   }

   private String getOaid() {
      if (TextUtils.isEmpty(this.oaid)) {
         this.oaid = PrefsStore.getSavedOaid(this.mContext);
      }

      return this.oaid;
   }

   @Override
   public final void setTimestamp(long value) {
      // Zero or negative values are ignored, so this method can never clear the timestamp; only
      // the device check resets it.
      if (this.mContext != null && value > 0L && value != this.getTimestamp()) {
         this.timestamp = value;
         PrefsStore.saveEgidTimestamp(this.mContext, value);
      }
   }

   @Override
   public final void setEgid(String value) {
      if (this.mContext != null && !ObjectUtils.isNullString(value) && !ObjectUtils.isEquals(this.getEgid(), value)) {
         // The field and prefs are updated before the library call, so if KWEGIDDFP throws, the
         // new egid stays saved locally and the error is only logged.
         try {
            this.egid = value;
            PrefsStore.saveEgid(this.mContext, value);
            KWEGIDDFP.instance().setEgid(this.mContext, value);
         } catch (Throwable e) {
            Logger.e(TextDecoder.decode(new byte[]{}, 13), StringDecoder.decodeString(new byte[]{}, 15) + e);
         }
      }
   }

   @Override
   public final int priority() {
      return -200;
   }

   @Override
   public final Class getComponentsType() {
      return EgidComponents.class;
   }

   @Override
   public final void init(Context context) {
      try {
         // The context is set before the request because the callback and every setter skip their
         // work while mContext is null.
         this.mContext = context;
         this.requestEgid(context);
      } catch (Throwable e) {
         Logger.e(TextDecoder.decode(new byte[]{}, 1), TextDecoder.decode(new byte[]{}, 236) + e);
      }
   }

   // Returns an empty string while a valid egid exists and its timestamp has not passed, unless configured otherwise.
   @Override
   public final String getOaidSafe() {
      // Example: a saved timestamp one minute ahead plus a non-empty egid gives ""; with no saved
      // timestamp (0) the time test fails and the stored oaid is returned.
      return !SdkConfigHelper.shouldAlwaysReturnOaid() && System.currentTimeMillis() < this.getTimestamp() && !TextUtils.isEmpty(this.getEgid()) ? "" : this.getOaid();
   }

   @Override
   public final CryptoProvider createCacheStrategy() {
      return new RequestCrypto();
   }

   public static void storeOaidFromCallback(EgidManager manager, String value) {
      manager.setOaid(value);
   }
}
