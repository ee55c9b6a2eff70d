/*
 * Decides whether and how to show an app update prompt. With showNow false it only defers itself
 * through a StartRunnable. Otherwise it reads a version code from the manager's info. Code 0 sets
 * the shared notice flag and stops. A found icon resource hands off to the manager's showWithIcon.
 * Failing that, it builds its own dialog. Codes 1 and 2 pick button labels from whether a saved
 * download file still exists, then attach listeners that receive this runnable, the views and the
 * code. Any other code shows nothing.
 */
package app.update.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.axh.client.R;
import com.mv.bl.StringDecoder;
import com.welrinex.stats.StatsReporter;

import app.config3.NoticeConfig;
import app.text.TextDecoder;
import app.display.DisplayUtils;
import app.util3.PrefsStore;
import app.util3.UiThread;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateDialogRunnable implements Runnable {
    public final UpdateDialogManager manager;
    public final Activity activity;
    public final boolean showNow;
    public final UpdateInfo updateInfo;
    /**
     * Parsed in run from the manager's info rather than from updateInfo, then handed to
     * showWithIcon and to every click listener.
     */
    public int code;

    public UpdateDialogRunnable(UpdateDialogManager manager, boolean showNow, Activity activity, UpdateInfo info) {
        this.manager = manager;
        this.showNow = showNow;
        this.activity = activity;
        this.updateInfo = info;
    }

    @Override
    public void run() {
        if (this.showNow) {
            // Both the info and its version string must be non-null, otherwise run does nothing,
            // not even setting the notice flag; a non-numeric version string makes
            // Integer.parseInt throw NumberFormatException.
            if (UpdateDialogManager.getInfo(this.manager) != null && UpdateDialogManager.getInfo(this.manager).getVersionCode() != null) {
                code = Integer.parseInt(UpdateDialogManager.getInfo(this.manager).getVersionCode());
                // Sets the same shared flag that the dismiss listener sets, without building or
                // showing any dialog.
                if (code == 0) {
                    NoticeConfig.getInstance().setFlagged(true);
                    return;
                }
                Resources res = this.activity.getResources();
                String pn = this.activity.getPackageName();
                // getIdentifier returns 0 when no resource of that name and type exists in this
                // package, which selects the inflated layout below instead.
                int iconId = res.getIdentifier(TextDecoder.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 25), pn);
                if (iconId > 0) {
                    UpdateDialogManager.showWithIcon(this.manager, this.activity, iconId, this.updateInfo, code);
                } else {
                    LayoutInflater inflater = LayoutInflater.from(this.activity);
                    LinearLayout updateView = (LinearLayout) inflater.inflate(R.layout.dialog_update, null);
                    ImageView appIcon = (ImageView) updateView.findViewById(R.id.update_icon);
                    TextView titleTv = (TextView) updateView.findViewById(R.id.update_title);
                    final TextView notesTv = (TextView) updateView.findViewById(R.id.update_content);
                    final TextView updateTv = (TextView) updateView.findViewById(R.id.update_button);
                    TextView exitTv = (TextView) updateView.findViewById(R.id.update_exit);
                    final ProgressBar pb = (ProgressBar) updateView.findViewById(R.id.update_progress);
                    final Dialog dlg = new Dialog(this.activity, R.style.UpdateDialog);
                    // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before
                    // setContentView; with cancelable false, back presses and outside taps cannot
                    // close the dialog.
                    dlg.requestWindowFeature(1);
                    dlg.setCancelable(false);
                    int width = DisplayUtils.dpToPx(this.activity, 300.0f);
                    // Shrink to 90% of the screen width when 300dp does not fit
                    if (dlg.getWindow() != null) {
                        DisplayMetrics dm = new DisplayMetrics();
                        dlg.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
                        // Example: at density 3, 300dp is 900px; on a 720px-wide screen that
                        // exceeds the width, so width becomes 720*9/10 = 648px, with integer
                        // division truncating.
                        if (width > dm.widthPixels) {
                            width = (dm.widthPixels * 9) / 10;
                        }
                    }
                    // -2 is WRAP_CONTENT for the height and gravity 17 is Gravity.CENTER, so the
                    // fixed-width view is centred in the window.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, -2);
                    params.gravity = 17;
                    dlg.setContentView(updateView, params);
                    appIcon.setImageDrawable(this.activity.getPackageManager().getApplicationIcon(this.activity.getApplicationInfo()));
                    titleTv.setText(StringDecoder.decode(new byte[]{}, 202));
                    notesTv.setMovementMethod(ScrollingMovementMethod.getInstance());
                    notesTv.setText(UpdateDialogManager.getInfo(this.manager).getUrl());
                    // Codes 1 and 2 differ in the preference store read, the labels and the
                    // listener classes; only the code 2 listeners also receive the dialog itself.
                    if (code == 1) {
                        String fn = this.updateInfo.getFileName();
                        String prefPath = PrefsStore.loadString(TextDecoder.decode(new byte[]{}, 77), fn, "");
                        // A saved path counts only if the file is still on disk; an empty or stale
                        // path resets downloaded to false, and the label then depends on whether
                        // the update is forced.
                        if (TextUtils.isEmpty(prefPath) || !new File(prefPath).exists()) {
                            String text;
                            this.updateInfo.setDownloaded(false);
                            if (this.updateInfo.getForce()) {
                                text = StringDecoder.decode(new byte[]{}, 254);
                            } else {
                                text = TextDecoder.decode(new byte[]{}, 28);
                            }
                            updateTv.setText(text);
                        } else {
                            // The saved path goes into the button's tag and the bar is filled to
                            // 100, so the click listener, which receives this button, can read the
                            // path from it.
                            this.updateInfo.setDownloaded(true);
                            updateTv.setText(StringDecoder.decode(new byte[]{}, 20));
                            updateTv.setTag(prefPath);
                            pb.setProgress(100);
                        }
                        updateTv.setOnClickListener(new DownloadClickListener(this, updateTv, titleTv, pb, code));
                        exitTv.setText(StringDecoder.decode(new byte[]{}, 1));
                        exitTv.setOnClickListener(new ExitClickListener(this, code));
                    } else if (code == 2) {
                        String pathKey = this.updateInfo.getFileName();
                        String path = PrefsStore.loadString(TextDecoder.decode(new byte[]{}, 120), pathKey, "");
                        // Same existence check as the code 1 branch, but read from a different
                        // preference store under the same file-name key.
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            pb.setProgress(100);
                            updateTv.setText(TextDecoder.decode(new byte[]{}, 221));
                            this.updateInfo.setDownloaded(true);
                            updateTv.setTag(path);
                        } else if (this.updateInfo.getForce()) {
                            updateTv.setText(TextDecoder.decode(new byte[]{}, 89));
                            this.updateInfo.setDownloaded(false);
                        } else {
                            updateTv.setText(StringDecoder.decode(new byte[]{}, 90));
                            this.updateInfo.setDownloaded(false);
                        }
                        updateTv.setOnClickListener(new DialogDownloadClickListener(this, dlg, updateTv, pb, code));
                        exitTv.setText(StringDecoder.decode(new byte[]{}, 16));
                        exitTv.setOnClickListener(new DialogDismissClickListener(this, code, dlg));
                    } else {
                        // Returns after the dialog was built but before tracking and show, so the
                        // dialog is dropped and the notice flag stays unset.
                        return;
                    }
                    // The stats event carries the code and is sent only for codes 1 and 2, just
                    // before the dialog appears.
                    Map<String, Object> expandedProps = new HashMap<>();
                    expandedProps.put(TextDecoder.decode(new byte[]{}, 88), Integer.valueOf(code));
                    StatsReporter.trackEventObject(StringDecoder.decode(new byte[]{}, 137), expandedProps);
                    dlg.show();
                    // Registered after show, yet it still fires on any later dismissal, marking
                    // the notice flag once the dialog closes.
                    dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            NoticeConfig.getInstance().setFlagged(true);
                        }
                    });
                }
            }
        } else {
            // Deferred path: a StartRunnable wrapping this runnable is posted with a 2000 ms
            // delay, and nothing else happens here.
            UiThread.postDelayed2(new StartRunnable(this), 2000L);
        }
    }
}
