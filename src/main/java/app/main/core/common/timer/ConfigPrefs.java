/*
 * Keeps a few boolean flags and a timestamp in the shared KvStore under keys fixed once at class
 * load, reached through the single INSTANCE. Each getter reads straight from the store with its
 * own default, so no value is cached in this class.
 */
package app.main.core.common.timer;

import com.mv.bl.StringDecoder;

import app.common.storage.keys.constants.KeyConstants;
import app.data.dao.KvStore;
import app.util.text.codec.impl.TextDecoder;

public final class ConfigPrefs {
   public static final ConfigPrefs INSTANCE;
   private static final String firstKey;
   private static final String secondFlagKey;
   private static final String timestampKey;
   private static final String debugFlagKey;
   private static final String enabledKey;

   private ConfigPrefs() {
   }

   public final boolean isDebugFlag() {
      return KvStore.INSTANCE.getBoolean(debugFlagKey, false);
   }

   public final boolean isEnabled() {
      // Unlike the other flags, this one reads as true until something stores false.
      return KvStore.INSTANCE.getBoolean(enabledKey, true);
   }

   public final boolean isSecondFlag() {
      return KvStore.INSTANCE.getBoolean(secondFlagKey, false);
   }

   public final void setDebugFlag(boolean enabled) {
      KvStore.INSTANCE.putBoolean(debugFlagKey, enabled);
   }

   public final void setEnabled(boolean enabled) {
      KvStore.INSTANCE.putBoolean(enabledKey, enabled);
   }

   public final void setSecondFlag(boolean enabled) {
      KvStore.INSTANCE.putBoolean(secondFlagKey, enabled);
   }

   static {
      // Keys come from KeyConstants or are decoded here once, so every accessor uses the same key
      // for the life of the class.
      ConfigPrefs prefs = new ConfigPrefs();
      INSTANCE = prefs;
      firstKey = KeyConstants.INSTANCE.getFirstKey();
      secondFlagKey = KeyConstants.INSTANCE.getSecondFlagKey();
      timestampKey = TextDecoder.decode(new byte[]{}, 47);
      debugFlagKey = StringDecoder.decodeString(new byte[]{}, 145);
      enabledKey = StringDecoder.decodeString(new byte[]{}, 40);
   }

   public final void setTimestamp(long time) {
      KvStore.INSTANCE.putLong(timestampKey, time);
   }

   public final long getTimestamp() {
      // A result of -1 means no timestamp has been stored yet.
      return KvStore.INSTANCE.getLong(timestampKey, -1L);
   }
}
