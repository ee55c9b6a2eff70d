// Stands in for the Kuaishou ad SDK (not part of this source): a size-limited disk cache, one file per key in a
// directory; when the files pass the size limit the oldest are dropped.
package com.kwad.sdk.core.diskcache.reader;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class BoundedCache {
    private final File directory;
    private final long maxSize;

    private BoundedCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public static BoundedCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new BoundedCache(directory, maxSize);
    }

    public File file(String key) {
        return new File(directory, key + ".0");
    }

    /** Drops the oldest entries until the cache fits its size limit. */
    public synchronized void trimToSize() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        for (int i = 0; i < files.length && size > maxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public synchronized void delete() throws IOException {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!f.delete() && f.exists()) {
                    throw new IOException("cannot delete " + f);
                }
            }
        }
        directory.delete();
    }

    public synchronized boolean remove(String key) throws IOException {
        File f = file(key);
        if (!f.exists()) {
            return false;
        }
        if (!f.delete()) {
            throw new IOException("cannot delete " + f);
        }
        return true;
    }
}
