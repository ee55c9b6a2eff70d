// Stands in for the Kuaishou ad SDK (not part of this source): a file the SDK's downloader fetches, with its progress;
// the tag carries the ad's DownloadParams.
package com.kwad.sdk;

public class DownloadTask {
    public int id;
    public Object tag;
    public String targetFilePath;
    public long soFarBytes;
    public long totalBytes;
    public boolean paused;
    public boolean completed;
    public boolean downloadEnablePause;
    private volatile boolean notificationRemoved;

    public int getId() { return id; }
    public Object getTag() { return tag; }
    public String getTargetFilePath() { return targetFilePath; }
    public long getSmallFileSoFarBytes() { return soFarBytes; }
    public long getSmallFileTotalBytes() { return totalBytes; }
    public boolean isPaused() { return paused; }
    public boolean isCompleted() { return completed; }
    public boolean isNotificationRemoved() { return notificationRemoved; }
    public void setNotificationRemoved(boolean removed) { notificationRemoved = removed; }

    // What a download service is asked to fetch, handed over in its intent.
    public static class DownloadRequest implements java.io.Serializable {
    }
}
