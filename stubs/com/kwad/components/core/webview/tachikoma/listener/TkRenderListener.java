// Stand-in for the Kuaishou ad SDK (not part of this source): hears how a TK view renders and plays.
package com.kwad.components.core.webview.tachikoma.listener;

public interface TkRenderListener {
    void onRenderEvent(String triggerType);

    void onPlayRecord(String recordType, long adShowTime, long effectivePlayDuration, long effectivePlayCount);
}
