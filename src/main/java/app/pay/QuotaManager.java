/*
 * Tracks a usage count for a named SharedPreferences file and shows a dialog or toast when limits
 * are reached. loadPrefs opens the file, reads the stored count into the in-memory field and
 * clears it when the month has changed. handleResult and addUsage add to both counters.
 * checkLimit, checkThreshold, checkRating and isRecentlyShown each read the counters and return
 * true after showing a message to the user. An optional ShareCallback can replace the in-memory
 * count with its own value.
 */
package app.pay;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;
import ad.bridge.AdLayerManager;
import app.config.settings.ConfigStore;

import app.ads.sdk.SdkManager;
import app.callback2.ShareCallback;
import app.codec.TextDecoder;
import app.config3.NoticeConfig;
import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.util3.DeviceInfoUtil;
import app.util3.LogHelper;
import app.util3.MainThreadRunner;
import app.util3.MmkvPrefs;

import java.text.DecimalFormat;
import java.util.Calendar;

public class QuotaManager {
    /**
     * Stays null after the no-argument constructor, so loadPrefs must run before any method that
     * reads or writes preferences.
     */
    private SharedPreferences prefs = null;
    /**
     * The value -1 means the level has not been read yet; checkLimit fills it once and keeps it
     * for the rest of this object's life.
     */
    private int cachedLevel = -1;
    /**
     * In-memory usage count; it can be reset by the month check or replaced by the callback's
     * value.
     */
    private int accumulated = 0;

    public QuotaManager() {
    }

    public QuotaManager(String prefKey) {
        loadPrefs(prefKey);
    }

    /**
     * Posts to the main thread, so it can be called from any thread; the dialog uses the SDK
     * context rather than an Activity.
     */
    private void showDialog(String str) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(SdkManager.instance().getContext(), R.style.z55);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(null);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        // The value -2 is WRAP_CONTENT and 17 is Gravity.CENTER, which centres a
                        // dialog sized to its content.
                        attributes.height = -2;
                        attributes.width = -2;
                        attributes.gravity = 17;
                    }
                    window.setAttributes(attributes);
                }
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(SdkManager.instance().getContext()).inflate(R.layout.gfn, null);
                TextView textView = (TextView) linearLayout.findViewById(R.id.cy);
                TextView textView2 = (TextView) linearLayout.findViewById(R.id.tej);
                // Content width is four fifths of the first screen dimension, for example 1080
                // gives 864.
                dialog.setContentView(linearLayout, new LinearLayout.LayoutParams((DeviceInfoUtil.getScreenSize(SdkManager.instance().getContext()).getFirst() * 4) / 5, -2));
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
                textView.setText(str);
                dialog.show();
            }
        });
    }

    public void loadPrefs(String prefKey) {
        this.prefs = AdLayerManager.getInstance().getApplication().getApplicationContext().getSharedPreferences(prefKey, 0);
        // Loads the saved count first so that resetMonthlyIfNeeded can zero it straight after.
        this.accumulated = this.prefs.getInt(StringDecoder.decodeString(new byte[0], 44), 0);
        resetMonthlyIfNeeded();
    }

    public boolean checkRating() {
        String configValue = ConfigStore.INSTANCE.getString(StringDecoder.decodeString(new byte[0], 207));
        boolean z = false;
        // A non-empty config value matching the decoded string turns the check off.
        if (configValue != null && !configValue.isEmpty() && configValue.equals(StringDecoder.decodeString(new byte[0], 18))) {
            return false;
        }
        int savedCount = getSavedCount();
        // Only counts strictly above 6000 trigger the dialog, so 6000 itself returns false.
        if (savedCount > 6000) {
            z = true;
        }
        if (z) {
            showDialog(StringDecoder.decodeString(new byte[0], 4));
        }
        return z;
    }

    public void addUsage(int delta) {
        this.accumulated += delta;
        // Both keys are written with separate apply calls; each edit is saved asynchronously.
        this.prefs.edit().putInt(StringDecoder.decodeString(new byte[0], 252), getCount() + delta).apply();
        this.prefs.edit().putInt(TextDecoder.decode(new byte[0], 249), getStoredTotal() + delta).apply();
    }

    public void resetMonthlyIfNeeded() {
        Calendar instance = Calendar.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        instance.setTimeInMillis(currentTimeMillis);
        // Calendar field 2 is MONTH, so only the month is compared between now and the stored
        // time.
        int currentMonth = instance.get(2);
        // With no stored timestamp the default is now, so the months match and nothing is cleared.
        instance.setTimeInMillis(this.prefs.getLong(StringDecoder.decodeString(new byte[0], 208), currentTimeMillis));
        // a stored timestamp in another month clears the counter
        if (currentMonth != instance.get(2)) {
            this.prefs.edit().putInt(StringDecoder.decodeString(new byte[0], 153), 0).apply();
            this.accumulated = 0;
        }
    }

    public int getStoredTotal() {
        return this.prefs.getInt(StringDecoder.decodeString(new byte[0], 4), 0);
    }

    public boolean isRecentlyShown() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.prefs.getLong(StringDecoder.decodeString(new byte[0], 0), 0);
        long j2 = currentTimeMillis - j;
        // True only for a stored time in the past, less than 15 seconds ago; a zero or future
        // timestamp gives false.
        boolean z = j > 0 && j2 > 0 && j2 < 15000;
        if (z) {
            showToast(TextDecoder.decode(new byte[0], 137));
        }
        return z;
    }

    public void handleResult(SdkConfig result) {
        // Runs the month check first so that the added usage is not cleared straight away.
        resetMonthlyIfNeeded();
        if (result.getErrorCode() == 0) {
            addUsage(result.getRetryCount());
            prefs.edit().putLong(StringDecoder.decodeString(new byte[0], 53), System.currentTimeMillis()).apply();
            try {
                ShareCallback callback = ReportSenderHolder.callback;
                if (callback != null) {
                    callback.setShareType(result.getRetryCount());
                    // When a callback exists, its value replaces the count just added by addUsage;
                    // any exception from the callback is swallowed.
                    accumulated = ReportSenderHolder.callback.getShareType();
                }
            } catch (Throwable throwable) {
            }
        }
    }

    public boolean checkLimit(int errorCode) {
        String configValue = ConfigStore.INSTANCE.getString(StringDecoder.decodeString(new byte[0], 193));
        // Returns false when the config is null, or non-empty and equal to the decoded string, and
        // auto-dismiss is off; an empty config string does not return early.
        if ((configValue == null || !configValue.isEmpty() && configValue.equalsIgnoreCase(TextDecoder.decode(new byte[0], 96))) && !NoticeConfig.getInstance().isAutoDismiss()) {
            return false;
        }
        try {
            ShareCallback callback = ReportSenderHolder.callback;
            if (callback != null) {
                accumulated = callback.getShareType();
            }
        } catch (Throwable ignored) {
        }
        if (cachedLevel == -1) {
            String prefKey;
            String defaultStr;
            if (TextUtils.isEmpty(MmkvPrefs.getString3(StringDecoder.decodeString(new byte[0], 104), ""))) {
                prefKey = StringDecoder.decodeString(new byte[0], 0);
                defaultStr = TextDecoder.decode(new byte[0], 59);
            } else {
                prefKey = TextDecoder.decode(new byte[0], 199);
                defaultStr = TextDecoder.decode(new byte[0], 249);
            }
            // Integer.parseInt throws NumberFormatException on a non-numeric stored value, and
            // that exception leaves this method.
            cachedLevel = Integer.parseInt(MmkvPrefs.getString3(prefKey, defaultStr));
        }
        LogHelper.debug(StringDecoder.decodeString(new byte[0], 0), StringDecoder.decodeString(new byte[0], 200) + accumulated + TextDecoder.decode(new byte[0], 108) + cachedLevel + StringDecoder.decodeString(new byte[0], 107) + (accumulated + errorCode));
        String msg = "";
        // Level ranges: negative and 0–7 always show a message, 8–15 use a 20000 cap, 16–17 use a
        // 40000 cap, and 18 and above never block.
        if (cachedLevel < 0) {
            msg = TextDecoder.decode(new byte[0], 189);
        } else if (cachedLevel < 8) {
            msg = StringDecoder.decodeString(new byte[0], 19);
        } else if (cachedLevel < 16) {
            // Blocks when a single amount is above 5000 or the new total would pass 20000. For
            // example, with accumulated 18000 and an amount of 3000, the total is 21000, so the
            // dialog shows a remainder of 2000.
            if (!(errorCode > 5000 || accumulated + errorCode > 20000)) {
                return false;
            }
            int remaining = 20000 - accumulated;
            if (remaining < 0) {
                remaining = 0;
            }
            // The remainder is divided by 100 before formatting, so 2000 shows as 20 in the
            // pattern's format.
            msg = StringDecoder.decodeString(new byte[0], 238) + new DecimalFormat(StringDecoder.decodeString(new byte[0], 43)).format((double) (((float) remaining) / 100)) + TextDecoder.decode(new byte[0], 118);
        } else if (cachedLevel < 18) {
            // Same rule as the lower tier with doubled caps: 10000 per amount and a 40000 total.
            if (!(errorCode > 10000 || accumulated + errorCode > 40000)) {
                return false;
            }
            int remaining2 = 40000 - accumulated;
            // Clamping keeps the shown remainder from going negative when the count is already
            // over the cap.
            if (remaining2 < 0) {
                remaining2 = 0;
            }
            msg = StringDecoder.decodeString(new byte[0], 224) + new DecimalFormat(StringDecoder.decodeString(new byte[0], 149)).format((double) (((float) remaining2) / 100)) + TextDecoder.decode(new byte[0], 6);
        } else {
            return false;
        }
        showDialog(msg);
        return true;
    }

    public int getCount() {
        return accumulated;
    }

    public void showToast(final String msg) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SdkManager.instance().getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public int getSavedCount() {
        return this.prefs.getInt(TextDecoder.decode(new byte[0], 228), 0);
    }

    public boolean checkThreshold() {
        String configValue = ConfigStore.INSTANCE.getString(TextDecoder.decode(new byte[0], 28));
        boolean z = false;
        if (configValue != null && !configValue.isEmpty() && configValue.equals(StringDecoder.decodeString(new byte[0], 47))) {
            return false;
        }
        // Uses the in-memory count, not the stored one, and only values above 15000 trigger the
        // dialog.
        if (getCount() > 15000) {
            z = true;
        }
        if (z) {
            showDialog(TextDecoder.decode(new byte[0], 137));
        }
        return z;
    }
}
