// Stands in for the Kuaishou ad SDK (not part of this source): the views of a downloaded app's install notification.
// The SDK's own layout is not part of this source: the framework's two-line item shows the app name and the status,
// size and install text; the icon is kept but not drawn.
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

public class InstallNotificationBuilder {
    private final Context context;
    private String name = "", status = "", size = "", installText = "";
    Bitmap icon;

    private InstallNotificationBuilder(Context context) {
        this.context = context;
    }

    public static InstallNotificationBuilder create(Context context) {
        return new InstallNotificationBuilder(context);
    }

    public void setName(String name) { this.name = name; }
    public void setIcon(Bitmap icon) { this.icon = icon; }
    public void setStatus(String status) { this.status = status; }
    public void setSize(String size) { this.size = size; }
    public void setInstallText(String installText) { this.installText = installText; }

    public RemoteViews build() {
        RemoteViews views = new RemoteViews(context.getPackageName(), android.R.layout.simple_list_item_2);
        views.setTextViewText(android.R.id.text1, name);
        views.setTextViewText(android.R.id.text2, status + " " + size + " " + installText);
        return views;
    }
}
