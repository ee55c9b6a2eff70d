/*
 * Sends download commands to DownloadService as startService intents. Each method puts an integer
 * action code (1 to start, 2 to cancel, 4 to install) and the download URL, plus the request or
 * the file path where one is needed. The service decides what each code does; these methods only
 * build and send the intent. Any exception while building or sending is caught, and only
 * startDownload prints it.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Log2;
import com.mv.bl.StringDecoder;

import strings.protect.codec.runtime.internal.TextDecoder;

public final class DownloadStarter {

    public static void cancelDownload(Context context, String downloadUrl) {
        Log2.debug(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 11));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            // Action code 2 marks a cancel, and the URL names the download to stop.
            intent.putExtra(StringDecoder.decode(new byte[]{}, 241), 2);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 56), downloadUrl);
            context.startService(intent);
        } catch (Exception ignored) {

        }
    }

    public static void startDownload(Context context, String downloadUrl, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 40), 1);
            intent.putExtra(TextDecoder.decodeString(new byte[]{}, 69), downloadUrl);
            // Because the request is put as an extra, DownloadRequest has to be a type that
            // putExtra accepts, such as Serializable or Parcelable.
            intent.putExtra(TextDecoder.decodeString(new byte[]{}, 140), downloadRequest);
            context.startService(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void startInstall(Context context, String downloadUrl, String filePath) {
        Log2.debug(TextDecoder.decodeString(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 54));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            // Action code 4 asks for an install of the file at filePath, with the URL naming the
            // download it came from.
            intent.putExtra(TextDecoder.decodeString(new byte[]{}, 204), 4);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 7), downloadUrl);
            intent.putExtra(TextDecoder.decodeString(new byte[]{}, 201), filePath);
            context.startService(intent);
        } catch (Exception ignored) {

        }
    }

}
