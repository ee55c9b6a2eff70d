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
      return KvStore.instance.getBoolean(debugFlagKey, false);
   }

   public final boolean isEnabled() {
      return KvStore.instance.getBoolean(enabledKey, true);
   }

   public final boolean isSecondFlag() {
      return KvStore.instance.getBoolean(secondFlagKey, false);
   }

   public final void setDebugFlag(boolean enabled) {
      KvStore.instance.putBoolean(debugFlagKey, enabled);
   }

   public final void setEnabled(boolean enabled) {
      KvStore.instance.putBoolean(enabledKey, enabled);
   }

   public final void setSecondFlag(boolean enabled) {
      KvStore.instance.putBoolean(secondFlagKey, enabled);
   }

   static {
      ConfigPrefs prefs = new ConfigPrefs();
      INSTANCE = prefs;
      firstKey = KeyConstants.INSTANCE.getFirstKey();
      secondFlagKey = KeyConstants.INSTANCE.getSecondFlagKey();
      timestampKey = TextDecoder.decode(new byte[]{}, 47);
      debugFlagKey = StringDecoder.decodeString(new byte[]{}, 145);
      enabledKey = StringDecoder.decodeString(new byte[]{}, 40);
   }

   public final void setTimestamp(long time) {
      KvStore.instance.putLong(timestampKey, time);
   }

   public final long getTimestamp() {
      return KvStore.instance.getLong(timestampKey, -1L);
   }
}
