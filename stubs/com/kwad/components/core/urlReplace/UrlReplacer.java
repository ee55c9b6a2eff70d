// Stand-in for the Kuaishou ad SDK (not part of this source): asks for the URL that replaces a landing page
// URL. There is no URL service here, so the answer, given off the caller's thread, is the URL itself.
package com.kwad.components.core.urlReplace;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UrlReplacer {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private volatile boolean canceled;

    public void replace(final String url, final UrlReplaceListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (!canceled) {
                    listener.onSuccess(url);
                }
            }
        });
    }

    public void cancel() {
        canceled = true;
    }
}
