/*
 * Process-wide singleton that decides which UI events get sampled. Before a(configJson, ...)
 * succeeds, f buffers incoming events. Initialization stores the device info and environment,
 * parses the config, sets LD and replays the buffer. After that, each event is matched against the
 * rules on j's single worker thread. The first rule that matches both device and event, and whose
 * rate covers this process's random draw, stamps its rate on the event and hands it to m.a. Ma and
 * Mb toggle a pause flag that makes f drop events.
 */
package com.kwad.sdk.h;

import android.text.TextUtils;

import com.mv.bl.StringDecoder;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class h {

    // 进程内固定的采样值，与规则的 rate 比较
    private static final float        asM = new Random().nextFloat();
    /**
     * Set when initialization throws; from then on f stops buffering events, since nothing would
     * replay them.
     */
    private static final AtomicBoolean aPK  = new AtomicBoolean(false);

    private f aPO;

    private g aPM;

    /**
     * Set once initialization succeeds. It makes later a() calls no-ops and switches f from
     * buffering to direct processing.
     */
    private final AtomicBoolean          LD   = new AtomicBoolean(false);
    /**
     * Pause flag set by Ma and cleared by Mb; while it is set, f discards events.
     */
    private final AtomicBoolean          aPJ        = new AtomicBoolean(false);
    /**
     * Buffer for events that arrive before initialization; created on first use and set back to
     * null after replay.
     */
    private       List<i>       aPN;

    private d              aPL;

    public static h LY() {
        return a.Mg();
    }

    /**
     * Replays buffered events through b in arrival order, then clears the buffer and nulls it so
     * that a later a(event) starts a new one.
     */
    private void Mf() {
        if (aPN == null) {
            return;
        }
        for (i event : aPN) {
            b(event);
        }
        aPN.clear();
        aPN = null;
    }

    /**
     * An empty or absent list matches any SDK version; otherwise the version must equal one entry
     * exactly (null-safe).
     */
    private boolean c(final e.b df) {
        List<String> sdkVersions = df.aLx;
        if (j.H(sdkVersions)) {
            return true;
        }
        for (final String s : sdkVersions) {
            if (TextUtils.equals(aPM.getSdkVersion(),s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the SDK version check, applied to the app id.
     */
    private boolean b(final e.b dv) {
        List<String> appIds = dv.aLw;
        if (j.H(appIds)) {
            return true;
        }
        for (final String s : appIds) {
            if (TextUtils.equals(aPM.getAppId(),s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A match on any one of the four identifiers against any list entry is enough.
     */
    private boolean d(final e.b df) {
        String id0 = aPM.getAndroidId();
        String id1 = aPM.getDeviceId();
        String id2 = aPM.getImei();
        String id3 = aPM.getOaid();
        List<String> deviceIds = df.aPF;
        if (j.H(deviceIds)) {
            return true;
        }
        for (final String card : deviceIds) {
            if (TextUtils.equals(card,id0)) {
                return true;
            }
            if (TextUtils.equals(card,id1)) {
                return true;
            }
            if (TextUtils.equals(card,id2)) {
                return true;
            }
            if (TextUtils.equals(card,id3)) {
                return true;
            }
        }
        return false;
    }

    // 取第一条设备与事件都匹配、且采样值不超过 rate 的规则
    private e a(final d config,
                final i ev) {
        // The first rule that passes both filters and whose rate covers the draw wins. For
        // example, with asM = 0.3, a matching rule at rate 0.2 is skipped and a later one at 0.5
        // is chosen. A rate of 0, a negative rate or NaN never selects a rule.
        List<e> rules = config.aPw;
        if (j.H(rules)) {
            return null;
        }
        e targetRule = null;
        for (final e rule : rules) {
            if (!a(rule.aPy)) {
                continue;
            }
            if (!a(rule.aPz,ev)) {
                continue;
            }
            double rate = rule.atq;
            if (rate > 0 && asM <= rate) {
                targetRule = rule;
                break;
            }
        }
        return targetRule;
    }

    /**
     * Ignores the event unless there is a config with at least one rule, device info and an
     * environment. Matching then runs on j's single worker, so rule evaluation and m.a calls
     * happen one at a time. The task reads aPL again rather than using the captured config.
     */
    private void b(final i event) {
        final d config = this.aPL;
        if (config != null && !j.H(config.aPw)
                && aPM != null
                && aPO != null) {
        } else {
            return;
        }
        j.a(new n() {
            @Override
            public final void doTask() {
                e rule = h.this.a(h.this.aPL, event);
                if (rule == null) {
                    return;
                }
                // Stamps the chosen rate on the event so that i.toJson reports it along with its
                // inverse.
                event.n(rule.atq);
                // An aPx of 2 passes true; any other value, including the default 1, passes false.
                m.a(event, rule.aPx == 2);
            }
        });
    }

    /**
     * An empty type list matches any event type; otherwise an exact match is required.
     */
    private static boolean a(final e.a f,
                             final String eventType) {
        List<String> types = f.aPA;
        if (j.H(types)) {
            return true;
        }
        for (final String type : types) {
            if (TextUtils.equals(eventType,type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns early before a successful initialization, or when parsing produced no config;
     * otherwise it goes on to call m.Ml.
     */
    public final void LZ() {
        if (!LD.get()) {
            return;
        }
        if (aPL == null) {
            return;
        }
        j.Mj();
        m.Ml();
    }

    /**
     * Substring test, unlike the other criteria: for example, the key "list_item_3" matches the
     * entry "item".
     */
    private static boolean c(final e.a f,
                             final String key) {
        List<String> keys = f.aPC;
        if (j.H(keys)) {
            return true;
        }
        for (final String s : keys) {
            if (key.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for null or empty text and for malformed JSON, whose exception is swallowed;
     * with a null config, b ignores every event.
     */
    private static d gf(final String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                JSONObject json = new JSONObject(text);
                d parsed = new d();
                parsed.parseJson(json);
                return parsed;
            }
        } catch (Throwable error) {
            j.Mi();
        }
        return null;
    }

    public final synchronized void Ma() {
        aPJ.set(true);
    }

    /**
     * An empty page list matches any page; otherwise an exact match is required.
     */
    private static boolean b(final e.a f,
                             final String pageName) {
        List<String> pageNames = f.aPB;
        if (j.H(pageNames)) {
            return true;
        }
        for (final String type : pageNames) {
            if (TextUtils.equals(pageName,type)) {
                return true;
            }
        }
        return false;
    }

    public final synchronized void Mb() {
        aPJ.set(false);
    }

    public final g Mc() {
        return aPM;
    }

    /**
     * All three event criteria must hold, and each one passes on an empty list.
     */
    private boolean a(final e.a filter,
                      final i event) {
        return a(filter, event.aPS)
                && b(filter, event.aPT)
                && c(filter, event.aPU);
    }

    public final f Md() {
        return aPO;
    }

    /**
     * The copy-on-write list gives Mf's loop a snapshot to iterate over.
     */
    private void a(final i event) {
        if (aPN == null) {
            aPN = new CopyOnWriteArrayList<>();
        }
        aPN.add(event);
    }

    /**
     * Evaluates the app id, SDK version and device checks in that order, stopping at the first
     * failure, and stores the verdict in the filter. Later calls reuse that verdict for as long as
     * this parsed config is in use.
     */
    private boolean a(final e.b f) {
        if (f.aPG != e.b.aPD) {
            return f.LS();
        }
        boolean match = b(f) && c(f) && d(f);
        f.bJ(match);
        return f.LS();
    }

    /**
     * Drops the event if any argument is empty or the pause flag is set. Before initialization the
     * event is buffered, unless initialization has already failed. Any exception is swallowed.
     */
    public final void f(final String eventType,
                        final String pageName,
                        final String elementKey) {
        try {
            if (TextUtils.isEmpty(eventType)
                    || TextUtils.isEmpty(pageName)
                    || TextUtils.isEmpty(elementKey)) {
                return;
            }
            if (aPJ.get()) {
                j.Mj();
                return;
            }
            i event = i.Mh()
                    .gg(eventType)
                    .gh(pageName)
                    .gi(elementKey);
            if (LD.get()) {
                b(event);
                return;
            }
            if (aPK.get()) {
                return;
            }
            j.Mj();
            // 尚未初始化时先缓存，初始化后统一处理
            a(event);
        } catch (Throwable error) {
            j.Mi();
        }
    }

    /**
     * A no-op once initialization has succeeded. LD is set before Mf, so both the replayed events
     * and new ones go straight to b. If anything throws, aPK is set and LD stays false, so a later
     * call can try again.
     */
    public final void a(final String configJson,
                        g deviceInfo,
                        f environment) {
        if (LD.get()) {
            return;
        }
        try {
            new StringBuilder(StringDecoder.decodeString(new byte[]{}, 19)).append(asM);
            j.Mj();
            this.aPM = deviceInfo;
            this.aPO = environment;
            this.aPL = gf(configJson);
            LD.set(true);
            Mf();
        } catch (Throwable error) {
            aPK.set(true);
            j.Mi();
        }
    }

    /**
     * Delegates to the config's LR, which gives 5000 unless a positive interval was parsed.
     */
    public final long Me() {
        return aPL.LR();
    }

    /**
     * Holder idiom: the JVM creates aPR when Mg first loads this class, which yields one lazily
     * built instance.
     */
    public static final class a {
        private static final h aPR = new h();

        public static h Mg() {
            return aPR;
        }
    }

    private h() {}
}
