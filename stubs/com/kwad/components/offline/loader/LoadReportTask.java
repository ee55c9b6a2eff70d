// Stand-in for the Kuaishou ad SDK (not part of this source): logs, off the main thread, that the TK component loaded.
package com.kwad.components.offline.loader;

import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;

public class LoadReportTask implements Runnable {
    private final InitCallBack callBack;
    private final TkComponentImpl component;

    public LoadReportTask(InitCallBack callBack, TkComponentImpl component) {
        this.callBack = callBack;
        this.component = component;
    }

    @Override
    public void run() {
        TkLoggerReporter.get().reportTKSOLoad(component.getClass().getSimpleName(),
                new TKDownloadMsg().setDownloadState(4).toJson());
    }
}
