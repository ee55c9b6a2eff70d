/*
 * Evaluates a list of sample rules against the running app and keeps per-rule results in
 * preference storage for later reporting. updateRules installs the rule list. start records a
 * start time, marks rules whose required classes all load, and stores a value collected through
 * ReflectCollector. handleKeyword and handleStackTrace match incoming text or stack frames on the
 * default thread pool and bump per-rule counters. reportRules turns each hit rule's stored state
 * into an ExtraInfo sent through CommercialDispatcher, clearAll resets that state, and both need
 * updateRules to have set the shared ruleList first.
 */
package com.kwad.sdk.activity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.codec.strings.text.decode.StringDecoder;
import app.logging.facade.LogManager;
import com.kwad.sdk.binding.MaterialSampleEntry;
import com.kwad.sdk.report.net.model.ExtraInfo;
import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.PrefsStore;
import com.kwad.sdk.utils.StringBuilderUtil;
import com.mv.bl.StringCipher;

import java.util.List;

public class MonitorRuleManager {
    public static final String TAG = StringDecoder.decodeString(new byte[]{}, 89) +
            MonitorRuleManager.class.getSimpleName();
    
    /**
     * Replaced as a whole by updateRules and read from both the caller's thread and pool threads;
     * it stays null until the first non-empty update.
     */
    private List<MaterialSampleEntry> ruleList;

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, so the JVM's class-initialization
         * guarantee yields one shared instance without explicit locking.
         */
        private static final MonitorRuleManager INSTANCE = new MonitorRuleManager();

        public static MonitorRuleManager getInstance() {
            return INSTANCE;
        }
    }

    // True only when every entry has at least one loadable class among its alternatives.
    private boolean classesLoadable(List<String> classNames) {
        // A null or empty list yields false, so start never marks a rule that names no classes.
        if (classNames != null && !classNames.isEmpty()) {
            boolean loadable = true;
            for (String className : classNames) {
                boolean classLoadable = false;
                for (String singleClass : splitClassNames(className)) {
                    // Stops at the first alternative that loads, so later alternatives of the same
                    // entry are not tried.
                    classLoadable = isClassLoadable(singleClass);
                    if (classLoadable) {
                        break;
                    }
                }
                // The non-short-circuit AND keeps checking later entries after one fails; for
                // example, entry E1 with alternatives X and Y and entry E2 with only Z, where only
                // Y loads, give true then false, so the result is false.
                loadable = loadable & classLoadable;
            }
            return loadable;
        } else {
            return false;
        }
    }

    public static MonitorRuleManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each clear helper writes a neutral value under a key built from an encoded prefix plus the
     * rule id: 0 for counters and times, and an empty string for the result.
     */
    private static void clearTimestamp(int ruleId) {
        String key = StringCipher.decode(new byte[]{}, 22) + ruleId;
        PrefsStore.putLong(StringDecoder.decodeString(new byte[]{}, 195),
                StringDecoder.decodeString(new byte[]{}, 235) + key, 0L);
    }

    private static void clearStatsString(int ruleId) {
        String key = StringCipher.decode(new byte[]{}, 101) + ruleId;
        PrefsStore.putString(StringCipher.decode(new byte[]{}, 228),
                StringDecoder.decodeString(new byte[]{}, 57) + key, "");
    }

    private static void clearStartTime() {
        PrefsStore.putLong(StringCipher.decode(new byte[]{}, 225),
                StringCipher.decode(new byte[]{}, 207), 0L);
    }

    private static void clearStackCount(int ruleId) {
        String key = StringCipher.decode(new byte[]{}, 45) + ruleId;
        PrefsStore.putInt(StringCipher.decode(new byte[]{}, 248),
                StringDecoder.decodeString(new byte[]{}, 11) + key, 0);
    }

    private static boolean isRuleHit(int ruleId) {
        String key = StringDecoder.decodeString(new byte[]{}, 11) + ruleId;
        // The -1 default makes a rule that was never marked read as not hit; only the exact stored
        // value 1 counts.
        return PrefsStore.getInt(StringCipher.decode(new byte[]{}, 112),
                StringCipher.decode(new byte[]{}, 94) + key, -1) == 1;
    }

    private static void saveRuleResult(int ruleId, String result) {
        String key = StringDecoder.decodeString(new byte[]{}, 170) + ruleId;
        PrefsStore.putString(StringCipher.decode(new byte[]{}, 192),
                StringCipher.decode(new byte[]{}, 188) + key, result);
    }

    private static void resetRuleCount(int ruleId) {
        String key = StringDecoder.decodeString(new byte[]{}, 197) + ruleId;
        PrefsStore.putInt(StringDecoder.decodeString(new byte[]{}, 159),
                StringDecoder.decodeString(new byte[]{}, 15) + key, 0);
    }

    private static boolean isClassLoadable(String className) {
        try {
            // Class.forName also initializes the class, so its static initializers run here; any
            // Exception, such as ClassNotFoundException, reads as not loadable.
            Class.forName(className);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    private static ExtraInfo buildRuleStats(int ruleId) {
        ExtraInfo info = new ExtraInfo();
        String key = StringCipher.decode(new byte[]{}, 195) + ruleId;
        info.setRuleId(ruleId);
        // Missing entries fall back to an empty result, zero counts and -1 times, so a rule with
        // no stored data still produces a complete ExtraInfo.
        info.setRuleResult(PrefsStore.getString(StringDecoder.decodeString(new byte[]{}, 173),
                StringCipher.decode(new byte[]{}, 244) + key, ""));
        info.setKeywordHitCount(PrefsStore.getInt(StringCipher.decode(new byte[]{}, 132),
                StringDecoder.decodeString(new byte[]{}, 6) + key, 0));
        info.setStackHitCount(PrefsStore.getInt(StringDecoder.decodeString(new byte[]{}, 106),
                StringDecoder.decodeString(new byte[]{}, 196) + key, 0));
        // This key carries no rule id, so every rule reports the same start time, the one saved by
        // saveTimestamp.
        info.setStartTime(PrefsStore.getLong(StringCipher.decode(new byte[]{}, 185),
                StringDecoder.decodeString(new byte[]{}, 202), -1L));
        info.setRuleTime(PrefsStore.getLong(StringCipher.decode(new byte[]{}, 242),
                StringCipher.decode(new byte[]{}, 92) + key, -1L));
        return info;
    }

    public static void incrementRuleCount(int ruleId) {
        String key = StringDecoder.decodeString(new byte[]{}, 160) + ruleId;
        // A missing counter reads as -1, so the first increment stores 0 and the second stores 1.
        int count = PrefsStore.getInt(StringCipher.decode(new byte[]{}, 123),
                StringCipher.decode(new byte[]{}, 159) + key, -1) + 1;
        PrefsStore.putInt(StringCipher.decode(new byte[]{}, 128),
                StringCipher.decode(new byte[]{}, 137) + key, count);
    }

    public static void incrementStackCount(int ruleId) {
        String key = StringDecoder.decodeString(new byte[]{}, 219) + ruleId;
        // Uses the same -1-plus-one scheme as incrementRuleCount, but for stack matches.
        int count = PrefsStore.getInt(StringCipher.decode(new byte[]{}, 117),
                StringCipher.decode(new byte[]{}, 155) + key, -1) + 1;
        PrefsStore.putInt(StringCipher.decode(new byte[]{}, 53),
                StringDecoder.decodeString(new byte[]{}, 254) + key, count);
    }

    private static void recordHit(int ruleId) {
        String key = StringDecoder.decodeString(new byte[]{}, 26) + ruleId;
        PrefsStore.putInt(StringDecoder.decodeString(new byte[]{}, 98),
                StringCipher.decode(new byte[]{}, 197) + key, 1);
    }

    private static String[] splitClassNames(String source) {
        // A source without the separator becomes a one-element array, so callers can always
        // iterate the result.
        return source.contains(StringCipher.decode(new byte[]{}, 15)) ?
                source.split(StringCipher.decode(new byte[]{}, 35)) :
                new String[]{source};
    }

    public static boolean matchesStack(StackTraceElement[] stackTrace, List keywords) {
        return stackContainsAny(stackTrace, keywords);
    }

    public static boolean matchesKeyword(String text, List keywords) {
        return containsAny(text, keywords);
    }

    public static List getRuleList(MonitorRuleManager ruleManager) {
        return ruleManager.ruleList;
    }

    private static void saveTimestamp(long timestamp) {
        PrefsStore.putLong(StringDecoder.decodeString(new byte[]{}, 140),
                StringDecoder.decodeString(new byte[]{}, 42), timestamp);
    }

    /**
     * Throws if ruleList is still null, so updateRules must have supplied rules before this is
     * called.
     */
    public final void reportRules() {
        boolean hit = false;
        for (int i = 0; i < ruleList.size(); i++) {
            MaterialSampleEntry rule = ruleList.get(i);
            if (isRuleHit(rule.ruleId)) {
                hit = true;
                CommercialDispatcher.report(buildRuleStats(rule.ruleId));
            }
        }
        if (!hit) {
            // When no rule is hit, one report still goes out under the placeholder id -1, carrying
            // the default values from buildRuleStats.
            CommercialDispatcher.report(buildRuleStats(-1));
        }
    }

    public final void clearAll() {
        for (int i = 0; i < ruleList.size(); i++) {
            MaterialSampleEntry rule = ruleList.get(i);
            clearStatsString(rule.ruleId);
            resetRuleCount(rule.ruleId);
            clearStackCount(rule.ruleId);
            // The start time is stored under a single shared key, so each pass of the loop clears
            // that same value again.
            clearStartTime();
            clearTimestamp(rule.ruleId);
        }
    }

    public final void handleKeyword(String keyword) {
        // Null or empty input is dropped before any work is scheduled, which also keeps null text
        // away from containsAny.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Matching runs on the shared pool, and any exception is logged rather than reaching the
        // caller.
        GlobalThreadPools.getDefaultPool().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (ruleList != null && !ruleList.isEmpty()) {
                        for (MaterialSampleEntry rule : (List<MaterialSampleEntry>) MonitorRuleManager.getRuleList(MonitorRuleManager.this)) {
                            List<String> keywords = rule.keywords;
                            if (matchesKeyword(keyword, keywords)) {
                                MonitorRuleManager.incrementRuleCount(rule.ruleId);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log2.warn(TAG, LogManager.getStackTraceString(e));
                }
            }
        });
    }

    // True when every keyword appears in at least one frame of the stack.
    @Nullable
    private static boolean stackContainsAny(StackTraceElement[] stackTrace, List<String> keywords) {
        // An empty keyword list never matches, so a rule without stack keywords is never counted.
        if (keywords == null || keywords.isEmpty()) {
            return false;
        }
        for (String keyword : keywords) {
            boolean matched = false;
            StackTraceElement[] stackTraceElements = stackTrace;
            int length = stackTraceElements.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                // Each frame is rendered through stackElementToString and checked for the keyword
                // as a plain substring.
                if (StringBuilderUtil.stackElementToString(stackTraceElements[i]).contains(keyword)) {
                    matched = true;
                    break;
                }
                i++;
            }
            if (!matched) {
                return false;
            }
        }
        return true;
    }

    public final void start() {
        // The start time is saved even when no rules are loaded.
        recordStartTime();
        if (ruleList == null) {
            Log2.warn(TAG, StringDecoder.decodeString(new byte[]{}, 224));
            return;
        }
        for (MaterialSampleEntry rule : ruleList) {
            // Separate try blocks keep a failed class check from skipping the value collection for
            // the same rule, and keep one rule's failure from stopping the rest.
            try {
                if (classesLoadable(rule.classNames)) {
                    recordHit(rule.ruleId);
                }
            } catch (Exception e) {
                Log2.warn(TAG, LogManager.getStackTraceString(e));
            }
            try {
                if (rule.collectConfig != null) {
                    processEntry(rule);
                }
            } catch (Exception e) {
                Log2.warn(TAG, LogManager.getStackTraceString(e));
            }
        }
    }

    private void recordStartTime() {
        long currentTime = StringBuilderUtil.getTimestamp();
        // A non-positive timestamp is not saved, so any earlier stored start time is kept.
        if (currentTime <= 0L) {
            return;
        }
        saveTimestamp(currentTime);
    }

    private void processEntry(MaterialSampleEntry rule) {
        String value = ReflectCollector.getInstance().getValue(rule.collectConfig);
        // A null or empty collected value is not written, so a result stored earlier for the rule
        // is kept.
        if (!TextUtils.isEmpty(value)) {
            saveRuleResult(rule.ruleId, value);
        }
    }

    private static boolean containsAny(String text, List<String> keywords) {
        if (keywords == null || keywords.isEmpty()) {
            return false;
        }
        for (String keyword : keywords) {
            // Every keyword must occur, not just one; for text "abc" with keywords a and z, the z
            // check fails and the result is false.
            if (!text.contains(keyword)) {
                return false;
            }
        }
        return true;
    }

    public final void updateRules(MaterialStatInfo materialStatInfo) {
        List<MaterialSampleEntry> results = materialStatInfo.sampleEntries;
        // A null or empty list leaves the previous rules in place rather than clearing them.
        if (results != null && !results.isEmpty()) {
            ruleList = results;
        }
    }

    public final void handleStackTrace(StackTraceElement[] stackTrace) {
        // An absent or empty stack is ignored here because stackContainsAny reads its length
        // without a null check.
        if (stackTrace == null || stackTrace.length == 0) {
            return;
        }
        GlobalThreadPools.getDefaultPool().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (ruleList != null && !ruleList.isEmpty()) {
                        for (MaterialSampleEntry rule : (List<MaterialSampleEntry>) MonitorRuleManager.getRuleList(MonitorRuleManager.this)) {
                            List<String> keywords = rule.stackKeywords;
                            // The anonymous Runnable captures stackTrace, so every rule in the
                            // loop is matched against the same frames.
                            if (matchesStack(stackTrace, keywords)) {
                                MonitorRuleManager.incrementStackCount(rule.ruleId);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log2.warn(TAG, LogManager.getStackTraceString(e));
                }
            }
        });
    }
}
