// Stands in for the Kuaishou ad SDK (not part of this source): the views of a download's progress notification. The
// SDK's own layout is not part of this source: the framework's two-line item shows the app name and the status,
// size and percent; icon, bar and pause button are kept but not drawn.
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

public class ProgressNotificationBuilder {
    private final Context context;
    private String name = "", status = "", size = "", percent = "";
    Bitmap icon;
    int max, progress;
    boolean paused;

    private ProgressNotificationBuilder(Context context) {
        this.context = context;
    }

    public static ProgressNotificationBuilder create(Context context, int taskId, boolean enablePause) {
        return new ProgressNotificationBuilder(context);
    }

    public void setName(String name) { this.name = name; }
    public void setIcon(Bitmap icon) { this.icon = icon; }
    public void setStatus(String status) { this.status = status; }
    public void setSize(String size) { this.size = size; }
    public void setPercentNum(String percent) { this.percent = percent; }
    public void setProgress(int max, int progress, boolean indeterminate) { this.max = max; this.progress = progress; }
    public void setControlBtnPaused(boolean paused) { this.paused = paused; }

    public RemoteViews build() {
        RemoteViews views = new RemoteViews(context.getPackageName(), android.R.layout.simple_list_item_2);
        views.setTextViewText(android.R.id.text1, name);
        views.setTextViewText(android.R.id.text2, status + " " + size + " " + percent);
        return views;
    }
}
