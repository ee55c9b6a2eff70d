/*
 * Reporter for block-monitor events. It passes the caller's context and type to BaseReporter,
 * together with a fixed name and a tag shared by every instance.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.report.BaseReporter;
import com.mv.bl.StringDecoder;

public final class BlockMonitorReporter extends BaseReporter {
    /**
     * Built once when the class loads and reused by every reporter created.
     */
    private static String reportTag = StringDecoder.decode(new byte[]{}, 184);

    public BlockMonitorReporter(@Nullable Context context, int type) {
        super(context, StringDecoder.decode(new byte[]{}, 150), type, reportTag);
    }
}
