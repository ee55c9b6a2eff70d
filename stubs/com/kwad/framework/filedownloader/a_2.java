// Stands in for the Kuaishou ad SDK (not part of this source): one download task of its file downloader (shrunk
// names): f() tags it, aY() names the file, bd() asks for the file to be replaced, a() sets the listener and
// start() fetches the URL into the file on a worker thread. vW() is its status: -3 done, -1 failed.
package com.kwad.framework.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class a_2 {
    public static final int COMPLETED = -3;
    public static final int ERROR = -1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private Object tag;
    private String path;
    private boolean replace;
    private m listener;
    private volatile int status;

    a_2(String url) {
        this.url = url;
    }

    public a_2 f(Object tag) {
        this.tag = tag;
        return this;
    }

    public a_2 aY(String path) {
        this.path = path;
        return this;
    }

    public a_2 bd(boolean replace) {
        this.replace = replace;
        return this;
    }

    public a_2 a(m listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public int vW() {
        return status;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Throwable failure = null;
                try {
                    fetch();
                    status = COMPLETED;
                } catch (Throwable e) {
                    status = ERROR;
                    failure = e;
                }
                final Throwable error = failure;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (error == null) {
                            listener.c(a_2.this);
                        } else {
                            listener.a(a_2.this, error);
                        }
                    }
                });
            }
        }).start();
    }

    private void fetch() throws Exception {
        File file = new File(path);
        if (file.exists() && !replace) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
