// Stands in for the Kuaishou ad SDK (not part of this source): a task whose failure is reported, not thrown.
package com.kwad.sdk.utils;

import com.kwad.sdk.service.ServiceProvider;

public abstract class Task implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
