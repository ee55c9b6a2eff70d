/*
 * Turns download-task events into system notifications: a progress card while a task runs, then an
 * install card when the APK is ready and a launch card once the package is installed. Each
 * listener callback builds a NotificationInfo from the task or its DownloadParams, fills a
 * ProgressNotificationBuilder or InstallNotificationBuilder, and hands the built Notification to
 * the static NotifyHandler. The handler throttles updates per id on the main looper and finally
 * calls notify, which registers the static DownloadReceiver once so card taps and swipes reach it.
 * onDownloadCompleted caches the params under the file path and the package name, which onApkReady
 * and onAppInstalled later look up.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadStateListener;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.DownloadTaskManager;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadParamsCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionCollector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.FileCacheService;
import com.kwad.sdk.utils.PendingIntentUtils;
import com.kwad.sdk.utils.ProgressUtils;
import com.kwad.sdk.utils.ResourceUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.text.decode.TextDecoder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class DownloadNotifier implements DownloadStateListener {
    /**
     * Shared by loadResourceIcon (keyed by resource name) and loadFileIcon (keyed by absolute
     * path); weak values let the GC reclaim bitmaps, after which they are decoded again.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
    /**
     * Every notification goes through this single handler, so throttling and replacement of
     * pending updates work across all listener instances.
     */
    private static final Handler handler = new NotifyHandler();
    /**
     * Created and registered at most once per process, by registerReceiver2.
     */
    private static DownloadReceiver receiver;
    /**
     * Set on the first callback that needs showSpeed and speedUnit, so ConfigService is read only
     * once per notifier instance.
     */
    private boolean settingsLoaded = false;
    private boolean showSpeed = false;
    private int speedUnit = 0;

    /**
     * Handles the broadcasts that notifications send; the task is found by the int id stored in
     * the intent extras.
     */
    public static final class DownloadReceiver extends BroadcastReceiver {
        @Nullable
        private static DownloadTask getTaskFromIntent(Intent intent) {
            // Callers must have checked that getExtras() is non-null, as onReceive does; a missing
            // id reads as 0, which means no task.
            int taskId = intent.getExtras().getInt(StringDecoder.decodeString(new byte[]{}, 232), 0);
            if (taskId == 0) {
                return null;
            }
            return DownloadTaskManager.getInstance().getTask(taskId);
        }

        /**
         * Sets a flag on the task that onDownloadStatusChanged and onDownloadProgress check, so no
         * more progress cards are posted for it.
         */
        private static void markNotificationRemoved(@NonNull Intent intent) {
            DownloadTask taskFromIntent = getTaskFromIntent(intent);
            if (taskFromIntent == null) {
                return;
            }
            taskFromIntent.setNotificationRemoved(true);
        }

        public final void onReceive(Context context, Intent intent) {
            // The null checks here also guard getTaskFromIntent, which reads the extras without
            // checking them.
            if (intent != null && intent.getExtras() != null) {
                String action = intent.getAction();
                if (TextDecoder.decodeText(new byte[]{}, 239).equals(action)) {
                    cancelDownload(intent);
                } else if (StringDecoder.decodeString(new byte[]{}, 71).equals(action)) {
                    markNotificationRemoved(intent);
                }
            }
        }

        /**
         * Unknown or already removed task ids are ignored; otherwise the manager cancels the
         * download by id.
         */
        private static void cancelDownload(@NonNull Intent intent) {
            DownloadTask taskFromIntent = getTaskFromIntent(intent);
            if (taskFromIntent == null) {
                return;
            }
            DownloadTaskManager.getInstance().cancel(taskFromIntent.getId());
        }
    }

    /**
     * Immutable snapshot of the text, icon and progress for one notification; built only through
     * forTask or forParams.
     */
    public static final class NotificationInfo {
        private static String defaultIconName = StringDecoder.decodeString(new byte[]{}, 244);
        private String installText;
        /**
         * Stays null unless the cached icon file exists, in which case the update methods fall
         * back to the default drawable.
         */
        private File iconFile = null;
        private String name;
        private boolean paused = false;
        private int progress;
        private String progressSizeText;
        private String status;
        private String totalSizeText;

        private NotificationInfo() {}

        public static String getDefaultIconName() {
            return defaultIconName;
        }

        /**
         * The icon and name come only from a DownloadParams tag; a task without one gets a null
         * name, which getName turns into "".
         */
        private static NotificationInfo createFromTask(DownloadTask downloadTask, String status, String installText, boolean showSpeed, int speedUnit) {
            NotificationInfo notificationInfo = new NotificationInfo();
            Object tag = downloadTask.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams downloadParams = (DownloadParams) tag;
                File iconFile = ((FileCacheService) ServiceProvider.get(FileCacheService.class)).getCachedFile(downloadParams.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    notificationInfo.iconFile = iconFile;
                }
                notificationInfo.name = downloadParams.mAppName;
            }
            notificationInfo.paused = downloadTask.isPaused();
            notificationInfo.status = status;
            notificationInfo.installText = installText;
            notificationInfo.totalSizeText = DownloadNotifier.formatSize(downloadTask.getSmallFileTotalBytes());
            // The percentage comes from ProgressUtils, which also receives the speed settings.
            int progress = ProgressUtils.calculateProgress(downloadTask.getSmallFileSoFarBytes(), downloadTask.getSmallFileTotalBytes(), showSpeed, speedUnit);
            notificationInfo.progress = progress;
            // The size shown as downloaded is derived from the rounded percentage, not from the
            // bytes actually read: with 10,000,000 total bytes and progress 37, ratio is 0.37 and
            // 3,700,000 bytes are formatted before the separator and the total.
            double ratio = progress * 1.0 / 100.0;
            StringBuilder sb = new StringBuilder();
            sb.append(DownloadNotifier.formatSize((long) (downloadTask.getSmallFileTotalBytes() * ratio)));
            sb.append(TextDecoder.decodeText(new byte[]{}, 99));
            sb.append(DownloadNotifier.formatSize(downloadTask.getSmallFileTotalBytes()));
            notificationInfo.progressSizeText = sb.toString();
            return notificationInfo;
        }

        public static NotificationInfo forTask(DownloadTask downloadTask, String status, String installText, boolean showSpeed, int speedUnit) {
            return createFromTask(downloadTask, status, installText, showSpeed, speedUnit);
        }

        public final String getProgressSizeText() {
            return this.progressSizeText;
        }

        public final String getTotalSizeText() {
            return this.totalSizeText;
        }

        public final String getStatus() {
            return this.status;
        }

        public final File getIconFile() {
            return this.iconFile;
        }

        /**
         * The integer progress sits between a fixed prefix and suffix string.
         */
        public final String getProgressText() {
            return new StringBuilder(StringDecoder.decodeString(new byte[]{}, 159)).append(this.progress).append(StringDecoder.decodeString(new byte[]{}, 167)).toString();
        }

        public final String getInstallText() {
            return this.installText;
        }

        /**
         * Never returns null, so builders always receive a string.
         */
        public final String getName() {
            String str = this.name;
            if (str == null) {
                return "";
            }
            return str;
        }

        public final int getProgress() {
            return this.progress;
        }

        public final boolean isPaused() {
            return this.paused;
        }

        public static NotificationInfo forParams(DownloadParams downloadParams, String status, String installText) {
            return createFromParams(downloadParams, status, installText);
        }

        /**
         * Used for install and installed cards, which need no progress: progress stays 0, paused
         * stays false and progressSizeText stays null. The icon is looked up only when an icon URL
         * is set.
         */
        private static NotificationInfo createFromParams(DownloadParams downloadParams, String status, String installText) {
            NotificationInfo notificationInfo = new NotificationInfo();
            notificationInfo.name = downloadParams.mAppName;
            if (!TextUtils.isEmpty(downloadParams.mAppIcon)) {
                File iconFile = ((FileCacheService) ServiceProvider.get(FileCacheService.class)).getCachedFile(downloadParams.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    notificationInfo.iconFile = iconFile;
                }
            }
            notificationInfo.status = status;
            notificationInfo.totalSizeText = DownloadNotifier.formatSize(downloadParams.mAppSize);
            notificationInfo.installText = installText;
            return notificationInfo;
        }
    }

    /**
     * Runs on the main looper, so every notify and cancel happens on the main thread and
     * lastUpdateTimes is touched from that thread only.
     */
    public static final class NotifyHandler extends Handler {
        /**
         * Time in milliseconds of the last posted notification, keyed by notification id, which
         * equals the task id.
         */
        private final SparseArray<Long> lastUpdateTimes = new SparseArray<>();

        public NotifyHandler() {
            super(Looper.getMainLooper());
        }

        // arg1 == 1 skips throttling; arg2 == 1 cancels the old notification first, arg2 == 2 shows it even without a task
        public final void handleMessage(Message message) {
            int cancelFirst;
            boolean keepWithoutTask = false;
            boolean immediate = message.arg1 == 1;
            int arg2 = message.arg2;
            if (arg2 == 1) {
                cancelFirst = 1;
            } else {
                cancelFirst = 0;
            }
            if (arg2 == 2) {
                keepWithoutTask = true;
            }
            Long lastTime = this.lastUpdateTimes.get(message.what);
            NotificationManager notificationManager = (NotificationManager) DownloadTaskManager.getInstance().getContext().getSystemService(TextDecoder.decodeText(new byte[]{}, 203));
            if (notificationManager != null) {
                // A message for a task the manager no longer knows is dropped unless arg2 is 2;
                // the install and installed cards use that value because they must appear after
                // the task is gone.
                if (DownloadTaskManager.getInstance().getTask(message.what) != null || keepWithoutTask) {
                    // updates closer than 110 ms to the previous one are deferred
                    if (!immediate && lastTime != null && System.currentTimeMillis() - lastTime.longValue() < 110) {
                        // The message is copied because the Looper recycles the original after
                        // handling. Example: last post at 1000 and now 1050 gives 50 ms, under
                        // 110, so the copy is resent after 1000 + 110 - 1050 = 60 ms.
                        sendMessageDelayed(Message.obtain(message), lastTime.longValue() + 110 - System.currentTimeMillis());
                    } else {
                        // Used when a download completes, so the progress card is dropped before
                        // the card that replaces it is posted.
                        if (cancelFirst != 0) {
                            notificationManager.cancel(message.what);
                        }
                        DownloadNotifier.notify(message.what, (Notification) message.obj);
                        // The time is stored only when a notification is actually posted, so
                        // deferred copies measure from the last real post.
                        this.lastUpdateTimes.put(message.what, Long.valueOf(System.currentTimeMillis()));
                    }
                } else {
                    // Pending updates for the vanished task are dropped as well, so none can post
                    // the card again.
                    removeMessages(message.what);
                    notificationManager.cancel(message.what);
                }
            }
        }
    }

    /**
     * Returns the cached bitmap while it is alive and not recycled, else decodes the drawable
     * again; a null decode result is cached too, and since it reads back as null it is decoded
     * again next time.
     */
    private static Bitmap loadResourceIcon(Context context, String str) {
        Bitmap bitmap;
        Bitmap decoded;
        WeakReference weakReference = bitmapCache.get(str);
        if (weakReference != null) {
            bitmap = (Bitmap) weakReference.get();
        } else {
            bitmap = null;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            decoded = BitmapFactory.decodeResource(ResourceUtils.getResources(context), ResourceUtils.getDrawableId(context, str));
            bitmapCache.put(str, new WeakReference(decoded));
        } else {
            decoded = bitmap;
        }
        return decoded;
    }

    /**
     * The null check makes registration happen once; on API 33 and above the flag value 2
     * (Context.RECEIVER_EXPORTED) is passed, because those versions take an export flag.
     */
    private static void registerReceiver2() {
        if (receiver == null) {
            receiver = new DownloadReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decodeString(new byte[]{}, 236));
            intentFilter.addAction(StringDecoder.decodeString(new byte[]{}, 170));
            if (Build.VERSION.SDK_INT >= 33) {
                ServiceProvider.getContext().registerReceiver(receiver, intentFilter, 2);
            } else {
                ServiceProvider.getContext().registerReceiver(receiver, intentFilter);
            }
        }
    }

    /**
     * Ensures the receiver exists before any notification that could send it a broadcast is
     * posted.
     */
    private static void showNotification(int id, Notification notification) {
        registerReceiver2();
        NotificationManager notificationManager = (NotificationManager) ServiceProvider.getContext().getSystemService(StringDecoder.decodeString(new byte[]{}, 24));
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                // The channel is recreated on every post; the system ignores repeat creation for
                // an existing id. Importance 3 is IMPORTANCE_DEFAULT, and lights, vibration, sound
                // and badge are switched off below.
                NotificationChannel notificationChannel = new NotificationChannel(TextDecoder.decodeText(new byte[]{}, 233), TextDecoder.decodeText(new byte[]{}, 109), 3);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(id, notification);
        } catch (Exception e) {
            Log2.printStackTrace(e);
        }
    }

    public static void notify(int id, Notification notification) {
        showNotification(id, notification);
    }

    /**
     * Divides by 1000 twice, giving decimal megabytes: 2,500,000 bytes becomes 2.5f before
     * formatting.
     */
    @SuppressLint({"DefaultLocale"})
    private static String formatSizeText(long bytes) {
        return String.format(TextDecoder.decodeText(new byte[]{}, 161), Float.valueOf(bytes / 1000.0F / 1000.0F));
    }

    /**
     * Reuses the task's own DownloadParams tag when present, so the size, id and path written here
     * also change that tag; otherwise a new object is filled. Returns null only for a null task.
     */
    private static DownloadParams toDownloadParams(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return null;
        }
        Object tag = downloadTask.getTag();
        DownloadParams downloadParams = tag instanceof DownloadParams ? (DownloadParams) tag : new DownloadParams();
        downloadParams.mAppSize = downloadTask.getSmallFileTotalBytes();
        downloadParams.mTaskId = downloadTask.getId();
        downloadParams.filePath = downloadTask.getTargetFilePath();
        return downloadParams;
    }

    /**
     * Same weak-cache scheme as loadResourceIcon, keyed by the file's absolute path.
     */
    private static Bitmap loadFileIcon(File file) {
        Bitmap bitmap;
        String absolutePath = file.getAbsolutePath();
        WeakReference weakReference = bitmapCache.get(absolutePath);
        if (weakReference != null) {
            bitmap = (Bitmap) weakReference.get();
        } else {
            bitmap = null;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeFile(absolutePath);
            bitmapCache.put(absolutePath, new WeakReference(bitmap));
        }
        return bitmap;
    }

    /**
     * Returns true whenever setIcon returns without throwing, so the caller's default-icon
     * fallback runs only after an exception, which is also logged and sent to ExceptionCollector.
     */
    private boolean setProgressIcon(ProgressNotificationBuilder progressNotificationBuilder, File file) {
        try {
            progressNotificationBuilder.setIcon(loadFileIcon(file));
            return true;
        } catch (Exception e) {
            Log2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Loads the named drawable instead of a file; a failure is logged and reported, and the card
     * keeps whatever icon it had.
     */
    private boolean setProgressIconRes(Context context, ProgressNotificationBuilder progressNotificationBuilder, String str) {
        try {
            progressNotificationBuilder.setIcon(loadResourceIcon(context, str));
            return true;
        } catch (Exception e) {
            Log2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Install-card counterpart of setProgressIcon, with the same true-unless-thrown result.
     */
    private boolean setInstallIcon(InstallNotificationBuilder installNotificationBuilder, File file) {
        try {
            installNotificationBuilder.setIcon(loadFileIcon(file));
            return true;
        } catch (Exception e) {
            Log2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Install-card counterpart of setProgressIconRes.
     */
    private boolean setInstallIconRes(Context context, InstallNotificationBuilder installNotificationBuilder, String str) {
        try {
            installNotificationBuilder.setIcon(loadResourceIcon(context, str));
            return true;
        } catch (Exception e) {
            Log2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    private void updateProgressNotification(Context context, ProgressNotificationBuilder progressNotificationBuilder, NotificationInfo notificationInfo) {
        boolean z;
        progressNotificationBuilder.setName(notificationInfo.getName());
        File iconFile = notificationInfo.getIconFile();
        // The default drawable is used when there is no cached icon file or when loading it threw.
        if (iconFile == null || !iconFile.exists()) {
            z = true;
        } else {
            z = !setProgressIcon(progressNotificationBuilder, iconFile);
        }
        if (z) {
            setProgressIconRes(context, progressNotificationBuilder, NotificationInfo.getDefaultIconName());
        }
        progressNotificationBuilder.setStatus(notificationInfo.getStatus());
        progressNotificationBuilder.setSize(notificationInfo.getProgressSizeText());
        progressNotificationBuilder.setPercentNum(notificationInfo.getProgressText());
        // Progress is always shown as a determinate bar out of 100.
        progressNotificationBuilder.setProgress(100, notificationInfo.getProgress(), false);
        // The control button shows the paused state captured when the NotificationInfo was built.
        progressNotificationBuilder.setControlBtnPaused(notificationInfo.isPaused());
    }

    private void updateInstallNotification(Context context, InstallNotificationBuilder installNotificationBuilder, NotificationInfo notificationInfo) {
        boolean z;
        installNotificationBuilder.setName(notificationInfo.getName());
        File iconFile = notificationInfo.getIconFile();
        if (iconFile == null || !iconFile.exists()) {
            z = true;
        } else {
            z = !setInstallIcon(installNotificationBuilder, iconFile);
        }
        if (z) {
            setInstallIconRes(context, installNotificationBuilder, NotificationInfo.getDefaultIconName());
        }
        installNotificationBuilder.setStatus(notificationInfo.getStatus());
        // Install cards show only the total size, since no bytes are still pending.
        installNotificationBuilder.setSize(notificationInfo.getTotalSizeText());
        installNotificationBuilder.setInstallText(notificationInfo.getInstallText());
    }

    /**
     * arg1 (immediate) makes the handler skip throttling; flag becomes arg2, whose meanings are
     * noted on NotifyHandler.handleMessage. When removable is true, swiping the card sends a
     * broadcast carrying the notification id.
     */
    private void buildAndShowNotification(Context context, RemoteViews remoteViews, boolean z, boolean removable, @Nullable PendingIntent pendingIntent, int notificationId, int immediate, int flag) {
        // Low priority with alert-once keeps frequent progress updates from sounding or popping up
        // again; the card is neither ongoing nor auto-cancelled.
        KsNotificationCompat.Builder smallIcon = new KsNotificationCompat.Builder(context, StringDecoder.decodeString(new byte[]{}, 79)).setWhen(System.currentTimeMillis()).setOngoing(false).setAutoCancel(false).setOnlyAlertOnce(true).setPriority(-1).setContentIntent(pendingIntent).setSmallIcon(ResourceUtils.getAppIconId(context));
        applyCustomView(smallIcon, remoteViews);
        if (removable) {
            Intent intent = new Intent(TextDecoder.decodeText(new byte[]{}, 99));
            intent.putExtra(StringDecoder.decodeString(new byte[]{}, 101), notificationId);
            smallIcon.setDeleteIntent(PendingIntentUtils.createBroadcastIntent(context, notificationId, intent));
        }
        Handler notifyHandler = handler;
        // An update still queued for the same id, including a throttled copy, is dropped, so only
        // the newest notification for a task is ever posted.
        notifyHandler.removeMessages(notificationId);
        notifyHandler.obtainMessage(notificationId, immediate, flag, smallIcon.build()).sendToTarget();
    }

    /**
     * Prefers the decorated custom style for both the normal and the expanded view; if that throws
     * anything, the plain setContent form is used instead.
     */
    private static void applyCustomView(KsNotificationCompat.Builder builder, RemoteViews remoteViews) {
        try {
            builder.setDecoratedCustomStyle().setCustomBigContentView(remoteViews).setCustomContentView(remoteViews);
        } catch (Throwable unused) {
            builder.setContent(remoteViews);
        }
    }

    public static String formatSize(long bytes) {
        return formatSizeText(bytes);
    }

    /**
     * Called with a package name; the params that onDownloadCompleted cached under it are read and
     * removed, together with the entry under the APK path.
     */
    @Override
    public final void onAppInstalled(String str) {
        Context context = ServiceProvider.getContext();
        DownloadParams params = DownloadParamsCache.getInstance().getParams(str);
        DownloadParamsCache.getInstance().removeParams(str);
        if (context != null && params != null) {
            DownloadParamsCache cache = DownloadParamsCache.getInstance();
            cache.removeParams(params.filePath);
            NotificationInfo forParams = NotificationInfo.forParams(params, StringDecoder.decodeString(new byte[]{}, 251), TextDecoder.decodeText(new byte[]{}, 105));
            InstallNotificationBuilder builder = InstallNotificationBuilder.create(context);
            if (builder != null) {
                updateInstallNotification(context, builder, forParams);
                // Tapping opens the installed app; arg1 1 posts at once and arg2 2 posts even
                // though the task may be gone.
                buildAndShowNotification(context, builder.build(), false, false, PendingIntentUtils.createLaunchIntent(context, params.mPkgname, params.mTaskId), params.mTaskId, 1, 2);
            }
        }
    }

    /**
     * Removes the card with this id directly, bypassing the handler, so an update still queued in
     * NotifyHandler can post it again.
     */
    @Override
    public final void cancelNotification(int notificationId) {
        Context context = ServiceProvider.getContext();
        if (context != null) {
            ((NotificationManager) context.getSystemService(StringDecoder.decodeString(new byte[]{}, 246))).cancel(notificationId);
        }
    }

    /**
     * Looks up the params cached under the APK's absolute path and removes that entry; the entry
     * under the package name stays for onAppInstalled.
     */
    @Override
    public final void onApkReady(File file) {
        Context context = ServiceProvider.getContext();
        if (context != null) {
            DownloadParams params = DownloadParamsCache.getInstance().getParams(file.getAbsolutePath());
            DownloadParamsCache.getInstance().removeParams(file.getAbsolutePath());
            if (params != null) {
                AdTemplate adTemplate = DownloadParamsCache.getInstance().getAdTemplate(params.mDownloadid);
                if (adTemplate != null) {
                    // Records on the ad template, when one is cached for this download id, where
                    // the install started from.
                    adTemplate.installFrom = StringDecoder.decodeString(new byte[]{}, 147);
                }
                NotificationInfo forParams = NotificationInfo.forParams(params, StringDecoder.decodeString(new byte[]{}, 100), StringDecoder.decodeString(new byte[]{}, 97));
                InstallNotificationBuilder builder = InstallNotificationBuilder.create(context);
                if (builder != null) {
                    updateInstallNotification(context, builder, forParams);
                    buildAndShowNotification(context, builder.build(), false, false, PendingIntentUtils.createInstallIntent(context, file, params.mTaskId, params.requestInstallPermission), params.mTaskId, 1, 2);
                }
            }
        }
    }

    /**
     * Starts fetching the app icon into the file cache when it is missing, so later
     * NotificationInfo snapshots can find an icon file.
     */
    @Override
    public final void preloadAppIcon(DownloadTask downloadTask) {
        Object tag = downloadTask.getTag();
        if (tag instanceof DownloadParams) {
            String str = ((DownloadParams) tag).mAppIcon;
            if (!TextUtils.isEmpty(str)) {
                FileCacheService cacheService = (FileCacheService) ServiceProvider.get(FileCacheService.class);
                File iconFile = cacheService.getCachedFile(str);
                if (iconFile == null || !iconFile.exists()) {
                    cacheService.download(true, str, "", "");
                }
            }
        }
    }

    /**
     * Does nothing once the user has swiped the card away or when no context exists.
     */
    @Override
    public final void onDownloadStatusChanged(DownloadTask downloadTask) {
        boolean z;
        String str;
        ProgressNotificationBuilder builder;
        Context context = ServiceProvider.getContext();
        if (context != null && !downloadTask.isNotificationRemoved()) {
            // The status text depends on whether any bytes have been received and the total size
            // is known; both must be positive.
            if (downloadTask.getSmallFileSoFarBytes() <= 0 || downloadTask.getSmallFileTotalBytes() <= 0) {
                z = false;
            } else {
                z = true;
            }
            if (z) {
                str = StringDecoder.decodeString(new byte[]{}, 92);
            } else {
                str = TextDecoder.decodeText(new byte[]{}, 225);
            }
            if (!this.settingsLoaded) {
                this.settingsLoaded = true;
                this.showSpeed = ((ConfigService) ServiceProvider.get(ConfigService.class)).isShowSpeed();
                this.speedUnit = ((ConfigService) ServiceProvider.get(ConfigService.class)).getSpeedUnit();
            }
            Log2.d(TextDecoder.decodeText(new byte[]{}, 183), TextDecoder.decodeText(new byte[]{}, 1));
            NotificationInfo forTask = NotificationInfo.forTask(downloadTask, str, (String) null, this.showSpeed, this.speedUnit);
            if ((builder = ProgressNotificationBuilder.create(context, downloadTask.getId(), downloadTask.downloadEnablePause)) != null) {
                updateProgressNotification(context, builder, forTask);
                // Status changes always bypass throttling; a completed task gets arg2 1 so the old
                // card is cancelled before this one is posted.
                buildAndShowNotification(context, builder.build(), false, true, (PendingIntent) null, downloadTask.getId(), 1, downloadTask.isCompleted() ? 1 : 0);
            }
        }
    }

    /**
     * Shows the install card, then caches the params under both the target file path and the
     * package name for onApkReady and onAppInstalled.
     */
    @Override
    public final void onDownloadCompleted(DownloadTask downloadTask) {
        InstallNotificationBuilder builder;
        Context context = ServiceProvider.getContext();
        if (context != null) {
            DownloadParams downloadParams = toDownloadParams(downloadTask);
            if (downloadParams != null && (builder = InstallNotificationBuilder.create(context)) != null) {
                if (!this.settingsLoaded) {
                    this.settingsLoaded = true;
                    this.showSpeed = ((ConfigService) ServiceProvider.get(ConfigService.class)).isShowSpeed();
                    this.speedUnit = ((ConfigService) ServiceProvider.get(ConfigService.class)).getSpeedUnit();
                }
                Log2.d(TextDecoder.decodeText(new byte[]{}, 53), TextDecoder.decodeText(new byte[]{}, 243));
                updateInstallNotification(context, builder, NotificationInfo.forTask(downloadTask, StringDecoder.decodeString(new byte[]{}, 14), TextDecoder.decodeText(new byte[]{}, 29), this.showSpeed, this.speedUnit));
                DownloadParamsCache.getInstance().putParams(downloadTask.getTargetFilePath(), downloadParams);
                DownloadParamsCache.getInstance().putParams(downloadParams.mPkgname, downloadParams);
                PendingIntent installIntent = PendingIntentUtils.createInstallIntent(context, new File(downloadTask.getTargetFilePath()), downloadParams.mTaskId, downloadParams.requestInstallPermission);
                // arg2 1 cancels the progress card first; the message is dropped if the task
                // manager no longer holds the task when it is handled.
                buildAndShowNotification(context, builder.build(), false, false, installIntent, downloadTask.getId(), 1, 1);
            }
        }
    }

    /**
     * The caller's immediate flag decides whether this update may be throttled; a task that is
     * already completed gets arg2 1 like a status change.
     */
    @Override
    public final void onDownloadProgress(DownloadTask downloadTask, boolean immediate) {
        ProgressNotificationBuilder builder;
        Context context = ServiceProvider.getContext();
        if (context != null && !downloadTask.isNotificationRemoved() && (builder = ProgressNotificationBuilder.create(context, downloadTask.getId(), downloadTask.downloadEnablePause)) != null) {
            if (!this.settingsLoaded) {
                this.settingsLoaded = true;
                this.showSpeed = ((ConfigService) ServiceProvider.get(ConfigService.class)).isShowSpeed();
                this.speedUnit = ((ConfigService) ServiceProvider.get(ConfigService.class)).getSpeedUnit();
            }
            Log2.d(TextDecoder.decodeText(new byte[]{}, 20), TextDecoder.decodeText(new byte[]{}, 222));
            updateProgressNotification(context, builder, NotificationInfo.forTask(downloadTask, StringDecoder.decodeString(new byte[]{}, 20), (String) null, this.showSpeed, this.speedUnit));
            buildAndShowNotification(context, builder.build(), false, true, (PendingIntent) null, downloadTask.getId(), immediate ? 1 : 0, downloadTask.isCompleted() ? 1 : 0);
        }
    }
}
