/*
 * Builds the video player for playback. createPlayer picks a HardwarePlayer when
 * isSoftDecodeForced, the caller's forceHardwareDecode and isHardwareDecodeEnabled all hold;
 * otherwise, or when building it throws, it picks a SoftwarePlayer. The kind chosen is kept in the
 * static playerType. A bit-flag value summing up the inputs and the outcome is built and reported
 * only when it changes. All state is static and shared by every caller.
 */
package com.kwad.sdk.core.video.playback;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.report.ReportUtils;
import com.kwad.sdk.core.report.ReportInfo2;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.module.ContextService;
import com.kwad.sdk.utils.PlayerUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.text.TextDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MediaPlayerFactory {
    private static boolean exceptionReported = false;
    private static AtomicBoolean hardwareDecodeEnabled;
    private static int playerType;
    private static final AtomicBoolean pendingInit = new AtomicBoolean(false);
    private static final AtomicBoolean softDecodeForced = new AtomicBoolean(false);
    private static int lastReportedType = -1;

    public static boolean isSoftDecodeForced() {
        // True when the atomic flag is set or the framework config's playerEnabled is on; only
        // this combined value gates the hardware branch.
        return softDecodeForced.get() || FrameworkConfig.playerEnabled;
    }

    public static int getPlayerType() {
        return playerType;
    }

    public static boolean isHardwareDecodeEnabled() {
        // Creates the flag as true on first use, so it reads true unless something later sets it
        // false.
        if (hardwareDecodeEnabled != null) {
            return hardwareDecodeEnabled.get();
        }
        hardwareDecodeEnabled = new AtomicBoolean(true);
        return hardwareDecodeEnabled.get();
    }

    public static VideoPlayer createPlayer(@NonNull Context context, boolean configFlag, boolean forceHardwareDecode, boolean isDetailPagePlay, int mediaPlayerType) {
        BasePlayer basePlayer;
        boolean z3 = false;
        try {
            if (isSoftDecodeForced() && forceHardwareDecode && isHardwareDecodeEnabled()) {
                Log2.info(StringDecoder.decodeString(new byte[]{}, 133), StringDecoder.decodeString(new byte[]{}, 105));
                HardwarePlayer hardwarePlayer = new HardwarePlayer(mediaPlayerType);
                basePlayer = hardwarePlayer;
                // playerType is 2 for the hardware player and 1 for the software one;
                // getPlayerType returns it.
                playerType = 2;
                hardwarePlayer.configure(configFlag);
            } else {
                Log2.info(StringDecoder.decodeString(new byte[]{}, 182), StringDecoder.decodeString(new byte[]{}, 147));
                basePlayer = new SoftwarePlayer();
                playerType = 1;
            }
        } catch (Throwable th) {
            Log2.error(StringDecoder.decodeString(new byte[]{}, 113), StringDecoder.decodeString(new byte[]{}, 54), th);
            // Only the first failure is forwarded to the exception collector
            if (!exceptionReported) {
                exceptionReported = true;
                ExceptionReporter.gatherException(th);
            }
            // Any Throwable from building or configuring the hardware player falls back to
            // software, and z3 records that fallback for the flags.
            basePlayer = new SoftwarePlayer();
            playerType = 1;
            z3 = true;
        }
        // The ContextService is looked up twice; a null service counts as not enabled.
        int a2 = PlayerUtils.buildPlayerFlags(isSoftDecodeForced(), ServiceProvider.get(ContextService.class) != null && ServiceProvider.get(ContextService.class).isEnabled(), forceHardwareDecode, isHardwareDecodeEnabled(), z3, isDetailPagePlay, basePlayer.getMediaPlayerType());
        Log2.verboseWithCaller(TextDecoder.decodeString(new byte[]{}, 103), new StringBuilder(StringDecoder.decodeString(new byte[]{}, 182)).append(Integer.toBinaryString(a2)).toString());
        // lastReportedType starts at -1, so a first result of 5 is reported, and a second 5 is
        // not.
        if (lastReportedType != a2) {
            lastReportedType = a2;
            reportPlayerType(a2);
        }
        return basePlayer;
    }

    private static void reportPlayerType(int type) {
        // Sends one report that carries the flag value in playerFlags.
        ReportInfo2 playerTypeReportInfo = new ReportInfo2(10212L);
        playerTypeReportInfo.playerFlags = type;
        ReportUtils.report(playerTypeReportInfo);
    }
}
