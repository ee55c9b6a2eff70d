/*
 * Decides whether a crash or a trace string falls inside the configured scope, and whether a given
 * name should be skipped. The scope rule uses include and exclude substring lists from
 * CrashConfig. A stack trace qualifies when some frame's class name contains an include entry and
 * no frame contains an exclude entry. isFilteredCrash gathers the stack arrays of a throwable and
 * its causes and hands them to containsFilteredTrace, which applies isFilteredTrace to each array.
 * isFilteredString applies the same rule to raw text. shouldSkip checks the name against two
 * prefixes, a marker, SolderManager and a fixed name set, in that order.
 */
package com.kwad.sdk.crash.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.SolderManager;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.crash.CrashConfig;
import com.mv.bl.StringDecoder;

import strings.core.runtime.text.codec.StringCipher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CrashFilter {
    /**
     * Filled once when the class loads; shouldSkip tests it by exact equality with the whole
     * input, not by substring.
     */
    private static Set<String> blockedNames = new HashSet<>();

    static {
        blockedNames.add(StringDecoder.decode(new byte[]{}, 164));
        blockedNames.add(StringCipher.decode(new byte[]{}, 77));
        blockedNames.add(StringCipher.decode(new byte[]{}, 148));
        blockedNames.add(StringCipher.decode(new byte[]{}, 159));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 66));
        blockedNames.add(StringCipher.decode(new byte[]{}, 195));
        blockedNames.add(StringCipher.decode(new byte[]{}, 98));
        blockedNames.add(StringDecoder.decode(new byte[]{}, 65));
    }

    /**
     * Returns true as soon as any one array qualifies, so a match inside a cause's trace is
     * enough; an empty list gives false.
     */
    private static boolean containsFilteredTrace(@NonNull List<StackTraceElement[]> list) {
        for (StackTraceElement[] traces : list) {
            if (isFilteredTrace(traces)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty array never matches, even when no include list is set. Excludes are read
     * only after an include has matched, and any exclude hit overrides it. Example: includes
     * {"com.a"}, excludes {"com.a.x"}, frames com.a.B and com.a.x.C: the include hits, then the
     * exclude hits, so the result is false.
     */
    private static boolean isFilteredTrace(StackTraceElement[] traces) {
        if (traces != null && traces.length != 0) {
            String[] traceISs = CrashConfig.getInstance().getIncludes();
            // No include list configured: every trace matches
            if (traceISs == null || traceISs.length == 0) {
                return true;
            }
            boolean shouldIntercept = false;
            for (String include : traceISs) {
                // The flag is overwritten on each pass, so the break is what keeps a true result
                // from an earlier include.
                shouldIntercept = traceHasClass(traces, include);
                if (shouldIntercept) {
                    break;
                }
            }
            if (shouldIntercept) {
                String[] excludes = CrashConfig.getInstance().getExcludes();
                for (String exclude : excludes) {
                    if (traceHasExcludedClass(traces, exclude)) {
                        return false;
                    }
                }
            }
            return shouldIntercept;
        }
        return false;
    }

    /**
     * Plain substring test on each frame's class name; it logs the first hit and stops there.
     */
    private static boolean traceHasExcludedClass(StackTraceElement[] traces, String className) {
        for (StackTraceElement trace : traces) {
            String traceClassName = trace.getClassName();
            if (!TextUtils.isEmpty(traceClassName) && traceClassName.contains(className)) {
                Log2.debug(StringDecoder.decode(new byte[]{}, 7),
                        new StringBuilder(StringCipher.decode(new byte[]{}, 187)).
                                append(traceClassName).
                                append(StringCipher.decode(new byte[]{},
                                        50)).append(className).
                                        toString());

                return true;
            }
        }
        return false;
    }


    /**
     * Empty input gives false and an empty include list gives true; otherwise the text needs an
     * include substring and no exclude substring. Example: text "at com.a.B.run", includes
     * {"com.a"}, excludes {"com.a.x"} gives true.
     */
    public static boolean isFilteredString(String trace) {
        if (TextUtils.isEmpty(trace)) {
            return false;
        }
        String[] traceISs = CrashConfig.getInstance().getIncludes();
        if (traceISs == null || traceISs.length == 0) {
            return true;
        }
        boolean shouldIntercept = false;
        for (String include : traceISs) {
            shouldIntercept = trace.contains(include);
            if (shouldIntercept) {
                break;
            }
        }
        if (shouldIntercept) {
            String[] excludes = CrashConfig.getInstance().getExcludes();
            for (String exclude : excludes) {
                if (trace.contains(exclude)) {
                    return false;
                }
            }
        }
        return shouldIntercept;
    }

    /**
     * Empty input gives false; otherwise true when the marker check or either of two prefix tests
     * succeeds.
     */
    private static boolean isIgnoredPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (hasBlockedMarker(packageName)) {
            return true;
        }
        if (packageName.startsWith(StringDecoder.decode(new byte[]{}, 55))) {
            return true;
        }
        return packageName.startsWith(StringCipher.decode(new byte[]{},
                187));
    }

    /**
     * Substring test against one fixed marker, logged when found.
     */
    private static boolean hasBlockedMarker(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        if (packageName.contains(StringCipher.decode(new byte[]{}, 96))) {
            Log2.debug(StringCipher.decode(new byte[]{},
                    187), new StringBuilder(StringDecoder.decode(new byte[]{}, 120)).
                    append(packageName).toString());
            return true;
        }

        return false;
    }

    /**
     * The checks run in order and the first one that succeeds returns true; only the last check is
     * an exact match against the fixed set.
     */
    public static boolean shouldSkip(String trace) {
        if (isIgnoredPackage(trace)) {
            return true;
        } else if (SolderManager.containsThread(trace)) {
            return true;
        }
        if (blockedNames != null && blockedNames.contains(trace)) {
            Log2.debug(StringCipher.decode(new byte[]{},
                    105), new StringBuilder(StringDecoder.decode(new byte[]{}, 125)).
                    append(trace).
                    toString());
            return true;
        }
        return false;
    }

    /**
     * The bound of five arrays also ends the walk on a cause chain that loops back on itself.
     */
    public static boolean isFilteredCrash(@NonNull Throwable th) {
        // Collect the stack traces of the throwable and up to four causes
        List<StackTraceElement[]> traceLists = new ArrayList(5);
        for (int i = 0; i < 5; i++) {
            traceLists.add(th.getStackTrace());
            th = th.getCause();
            if (th == null) {
                break;
            }
        }
        return containsFilteredTrace(traceLists);
    }


    /**
     * Used for include matching; like traceHasExcludedClass it returns on the first frame whose
     * class name contains the entry.
     */
    private static boolean traceHasClass(@NonNull StackTraceElement[] traces, String className) {
        for (StackTraceElement trace : traces) {
            String traceClassName = trace.getClassName();

            if (!TextUtils.isEmpty(traceClassName) && traceClassName.contains(className)) {
                Log2.debug(StringCipher.decode(new byte[]{}, 249),
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 24)).
                                append(traceClassName).
                                append(StringDecoder.decode(new byte[]{}, 182)).append(className).
                                toString());

                return true;
            }
        }
        return false;
    }
}
