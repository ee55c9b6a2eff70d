/*
 * Picks a directly reachable IP for the API host from HttpDns address lists, so callers can
 * connect without normal name resolution. onHttpDnsInfo stores the recommend, backup and other
 * lists, starts one worker HandlerThread and posts message 1. That message probes the addresses
 * through IpLatencyTester, keeps results under maxLatency as candidates, then selects one: a
 * random recommend entry, else a weighted backup entry, else the head of the other-address queue.
 * getAvailableIp hands out the selection while the feature is on, the host matches, no network
 * change has been seen and few switches have happened. notifyIpSwitch posts message 2, which
 * discards the current IP and selects again. All state is static and shared between caller threads
 * and the worker thread.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.HostConfig;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ContextService;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 直连 IP 管理器
 */
public final class DirectIpManager {

    /**
     * Raw address lists from the latest HttpDns info. onHttpDnsInfo replaces these references, and
     * removeIpFromLists deletes the current IP from each so a refresh does not probe it again.
     */
    private static List<IpInfo> recommendIps = new CopyOnWriteArrayList<>();
    private static List<IpInfo> backUpIps = new CopyOnWriteArrayList<>();
    private static List<IpInfo> otherIps = new CopyOnWriteArrayList<>();

    /**
     * Successful probe results under maxLatency. refreshCandidates rebuilds both lists, and
     * pickWeightedCandidate reads them.
     */
    private static List<IpTestResult> recommendCandidates = new CopyOnWriteArrayList<>();
    private static List<IpTestResult> backUpCandidates = new CopyOnWriteArrayList<>();
    /**
     * Holds other-list results, filled only when both candidate lists come out empty. Order comes
     * from IpTestResult's natural ordering, and useQueueHead reads only the head.
     */
    private static PriorityBlockingQueue<IpTestResult> candidateQueue = new PriorityBlockingQueue<>();

    /**
     * The selected result. Readers copy it into a local first because switchIp on the worker
     * thread sets it to null and replaces it.
     */
    private static IpTestResult currentCandidate;
    /**
     * -1 means not loaded. loadMaxLatency assigns it only while it is still -1: from config, or
     * 200 when no ConfigService exists.
     */
    private static int maxLatency = -1;
    /**
     * Counts switchIp calls. Nothing here resets it, so once it exceeds 3, getAvailableIp returns
     * "" for the rest of the process.
     */
    private static AtomicInteger switchCount = new AtomicInteger(0);
    /**
     * Marks a refreshCandidates run in progress. requestRefresh posts nothing while it is set.
     */
    private static volatile boolean refreshing = false;

    /**
     * Each value stays -1 until a refresh produces candidates of its kind. A later refresh that
     * finds none keeps the previous value.
     */
    private static float recommendLatency = -1f;
    private static float backUpLatency = -1f;
    private static float otherLatency = -1f;

    /**
     * 0 means nothing was picked, 1 a random recommend entry, 2 a weighted backup entry, 3 the
     * other-queue head. getType exposes it.
     */
    private static int selectType = 0;

    // 特性开关，默认关闭
    private static volatile boolean enabled = false;

    // 工作线程管理
    private static HandlerThread workerThread;
    /**
     * Created once by init, so it is null until the first non-empty HttpDns info. Until then
     * requestRefresh and notifyIpSwitch post nothing.
     */
    private static Handler workerHandler;

    // 网络切换判断
    private static volatile boolean networkChanged = false;
    private static volatile boolean networkEventSeen = false;

    private static NetworkMonitor.NetworkStateListener networkListener = new NetworkMonitor.NetworkStateListener() {
        @Override
        public void onNetworkStateChange(NetworkMonitor
                                      .NetworkState state) {
            Log2.d(
                    IiILlLi1liL.IiILlLi1liL(new byte[]{}, 15),
                    IiILlLi1liL.IiILlLi1liL(new byte[]{}, 208));

            // 首次回调只做标记，之后的回调才视为网络切换
            if (networkEventSeen) {
                // Only ever set to true, so after the first real network switch getAvailableIp
                // returns "" permanently.
                networkChanged = true;
                Log2.d(
                        fRco.IiILlLi1liL(new byte[]{}, 141),
                        fRco.IiILlLi1liL(new byte[]{}, 103));
            } else {
                networkEventSeen = true;
            }
        }
    };

    private static Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    // 尝试获取可用 IP
    @Nullable
    public static String getAvailableIp(String host) {
        // Every early exit returns the empty string, not null, so callers should test for
        // emptiness.
        if (!enabled) {
            Log2.d(
                    fRco.IiILlLi1liL(new byte[]{}, 118),
                    IiILlLi1liL.IiILlLi1liL(new byte[]{}, 156));
            return "";
        }

        // A fixed prefix is added to host and compared with HttpDnsConfig's API host through
        // HostConfig.getApiHost(), so only requests to that one host get a direct IP.
        if (isHostMismatch(host)) {
            Log2.d(
                    IiILlLi1liL.IiILlLi1liL(new byte[]{}, 215),
                    IiILlLi1liL.IiILlLi1liL(new byte[]{}, 172) + host);
            return "";
        }

        if (!checkSwitchLimit()) {
            Log2.d(
                    fRco.IiILlLi1liL(new byte[]{}, 132),
                    fRco.IiILlLi1liL(new byte[]{}, 59));
            return "";
        }

        // This can still be "" when no candidate has been chosen yet, for example before the first
        // refresh on the worker thread has finished.
        String ip = getCurrentIp();
        Log2.d(
                fRco.IiILlLi1liL(new byte[]{}, 84),
                IiILlLi1liL.IiILlLi1liL(new byte[]{}, 54) + ip);
        return ip;
    }

    // host 是否不匹配
    private static boolean isHostMismatch(String host) {
        boolean mismatch = !TextUtils.equals(
                fRco.IiILlLi1liL(new byte[]{}, 24) + host, HostConfig.getApiHost());
        if (mismatch) {
            Log2.d(
                    fRco.IiILlLi1liL(new byte[]{}, 38),
                    IiILlLi1liL.IiILlLi1liL(new byte[]{}, 130)
                            + HostConfig.getApiHost()
                            + IiILlLi1liL.IiILlLi1liL(new byte[]{}, 242) + host);
        }
        return mismatch;
    }

    // 检查切换次数
    private static boolean checkSwitchLimit() {
        if (networkChanged) {
            Log2.d(
                    fRco.IiILlLi1liL(new byte[]{}, 132),
                    IiILlLi1liL.IiILlLi1liL(new byte[]{}, 3));
            return false;
        }

        int count = switchCount.get();
        Log2.d(
                IiILlLi1liL.IiILlLi1liL(new byte[]{}, 19),
                fRco.IiILlLi1liL(new byte[]{}, 59) + count);
        // Counts 0 through 3 pass. After the third switch the count is 3 and 3 <= 3 holds, while
        // the fourth switchIp makes it 4 and ends direct IP.
        return count <= 3;
    }

    // 切换 IP
    public static void switchIp() {
        // Runs on the worker thread through message 2. The order matters: count the switch, drop
        // the IP from the raw lists and the candidates, then select. Selection uses the candidates
        // left over from the previous refresh. refreshCandidates then rebuilds the lists without
        // touching currentCandidate.
        incrementSwitchCount();

        removeIpFromLists();
        removeCurrentCandidate();

        // Reset so getType reports 0 when neither selection path picks anything.
        selectType = 0;

        selectCandidate();

        refreshCandidates();
    }

    private static void incrementSwitchCount() {
        switchCount.getAndIncrement();
        Log2.d(
                fRco.IiILlLi1liL(new byte[]{}, 149),
                IiILlLi1liL.IiILlLi1liL(new byte[]{}, 184) + switchCount.intValue());
    }

    // 从列表中移除当前 IP
    private static void removeIpFromLists() {
        // The field is read once, so the emptiness check and all three loops compare against the
        // same IP.
        IpTestResult candidate = currentCandidate;
        String currentIp = candidate == null
                ? ""
                : candidate.getIp();

        if (TextUtils.isEmpty(currentIp)) {
            return;
        }

        // Only the first matching entry in each list is removed. found is reset after each list so
        // a match from one list is not removed again from the next.
        IpInfo found = null;

        for (IpInfo ip : recommendIps) {
            if (ip != null && TextUtils.equals(
                    currentIp, ip.ip)) {
                found = ip;
                break;
            }
        }
        if (found != null) {
            recommendIps.remove(found);
            found = null;
        }

        for (IpInfo ip : backUpIps) {
            if (ip != null && TextUtils.equals(
                    currentIp, ip.ip)) {
                found = ip;
                break;
            }
        }
        if (found != null) {
            backUpIps.remove(found);
            found = null;
        }

        for (IpInfo ip : otherIps) {
            if (ip != null && TextUtils.equals(
                    currentIp, ip.ip)) {
                found = ip;
                break;
            }
        }
        if (found != null) {
            otherIps.remove(found);
        }
    }

    // 移除当前候选项
    private static void removeCurrentCandidate() {
        if (currentCandidate == null) {
            return;
        }

        // Matches the exact current result through contains and remove, which rely on
        // IpTestResult.equals.
        if (recommendCandidates != null
                && !recommendCandidates
                .isEmpty()) {
            if (recommendCandidates.contains(
                    currentCandidate)) {
                recommendCandidates.remove(
                        currentCandidate);
                Log2.d(
                        fRco.IiILlLi1liL(new byte[]{}, 13),
                        fRco.IiILlLi1liL(new byte[]{}, 204)
                                + currentCandidate);
            }
        }

        if (backUpCandidates != null
                && !backUpCandidates.isEmpty()) {
            if (backUpCandidates.contains(
                    currentCandidate)) {
                backUpCandidates.remove(
                        currentCandidate);
                Log2.d(
                        IiILlLi1liL.IiILlLi1liL(new byte[]{}, 15),
                        fRco.IiILlLi1liL(new byte[]{}, 152)
                                + currentCandidate);
            }

            // Also removes the first backup entry with the same IP string, which catches a
            // different result object probed for the same address.
            IpTestResult sameIpItem = null;
            for (IpTestResult item
                    : backUpCandidates) {
                if (item != null && TextUtils.equals(
                        item.getIp(),
                        currentCandidate.getIp())) {
                    sameIpItem = item;
                    Log2.d(
                            fRco.IiILlLi1liL(new byte[]{}, 156),
                            IiILlLi1liL.IiILlLi1liL(new byte[]{}, 203)
                                    + sameIpItem.getIp());
                    break;
                }
            }
            if (sameIpItem != null) {
                backUpCandidates.remove(sameIpItem);
                Log2.d(
                        IiILlLi1liL.IiILlLi1liL(new byte[]{}, 29),
                        fRco.IiILlLi1liL(new byte[]{}, 76)
                                + sameIpItem);
            }
        }

        // Only the head is checked, because useQueueHead selects nothing but the head.
        IpTestResult head =
                candidateQueue.peek();
        if (head != null && head
                == currentCandidate) {
            candidateQueue.poll();
        }

        // From here until selectCandidate picks again, getCurrentIp returns "".
        currentCandidate = null;
    }

    // 请求刷新
    private static void requestRefresh() {
        // A run already in progress makes another request redundant. Message 1 runs refresh and
        // then reselect on the worker thread.
        if (refreshing) {
            return;
        }

        Handler handler = workerHandler;
        if (handler != null) {
            handler.obtainMessage(
                    1).sendToTarget();
        }
    }

    // 获取当前 IP
    public static String getCurrentIp() {
        IpTestResult candidate = currentCandidate;
        if (candidate != null) {
            return candidate.getIp();
        }
        return "";
    }

    // 获取推荐延时
    public static float getRecommendLatency() {
        return recommendLatency;
    }

    // 获取备用延时
    public static float getBackUpLatency() {
        return backUpLatency;
    }

    // 获取其他延时
    public static float getOtherLatency() {
        return otherLatency;
    }

    // 刷新候选列表
    private static void refreshCandidates() {
        // The raw lists are captured locally before probing, and all three candidate collections
        // are cleared first so results from earlier refreshes do not mix in.
        loadMaxLatency();

        List<IpInfo> recommend = recommendIps;
        List<IpInfo> backUp = backUpIps;

        clear();

        if (refreshing) {
            Log2.d(
                    fRco.IiILlLi1liL(new byte[]{}, 108),
                    IiILlLi1liL.IiILlLi1liL(new byte[]{}, 75));
            return;
        }

        Log2.d(
                IiILlLi1liL.IiILlLi1liL(new byte[]{}, 18),
                fRco.IiILlLi1liL(new byte[]{}, 191));
        // Set before probing. Every return path below clears it again, so a missing or disabled
        // config does not block later refreshes.
        refreshing = true;

        updateRecommendLatency(recommend);
        updateBackUpLatency(backUp);

        // Example: every recommend probe fails or is too slow and the backup list is empty. Both
        // candidate lists are then empty, so the other list is probed if config allows it.
        if (recommendCandidates.isEmpty()
                && backUpCandidates.isEmpty()) {
            ConfigService svc =
                    ServiceProvider.get(
                            ConfigService.class);
            if (svc == null) {
                refreshing = false;
                return;
            }

            if (!svc.isOtherIpEnabled()) {
                Log2.d(
                        IiILlLi1liL.IiILlLi1liL(new byte[]{}, 129),
                        IiILlLi1liL.IiILlLi1liL(new byte[]{}, 159));
                refreshing = false;
                return;
            }

            buildOtherQueue();
        }

        refreshing = false;
        Log2.d(
                IiILlLi1liL.IiILlLi1liL(new byte[]{}, 97),
                IiILlLi1liL.IiILlLi1liL(new byte[]{}, 218));
    }

    // 选择候选项
    private static void selectCandidate() {
        // The other-queue head is used only when neither candidate list yields a pick. If that
        // also fails, currentCandidate keeps its old value, which is null after switchIp.
        boolean picked =
                pickWeightedCandidate();
        if (!picked) {
            useQueueHead();
        }
    }

    // 更新推荐延时（平均值）
    private static void updateRecommendLatency(
            List<IpInfo> recommend) {
        collectCandidates(
                recommend, recommendCandidates);

        // This is a plain mean: latencies 40, 60 and 80 give 60.
        if (!recommendCandidates.isEmpty()) {
            float totalLatency = 0;
            for (IpTestResult item
                    : recommendCandidates) {
                totalLatency += item.getLatency();
            }
            recommendLatency =
                    totalLatency / recommendCandidates.size();
        }
    }

    // 更新备用延时（按权重加权平均）
    private static void updateBackUpLatency(
            List<IpInfo> backUp) {
        collectCandidates(
                backUp, backUpCandidates);

        if (backUpCandidates.isEmpty()) {
            return;
        }

        // This is a weight-weighted mean. Weights 1 and 3 with latencies 100 and 20 give (100 +
        // 60) / 4 = 40. Null entries add nothing.
        int totalWeight = 0;
        float totalLatency = 0;

        for (IpTestResult item
                : backUpCandidates) {
            if (item == null) {
                continue;
            }
            int weight = item.getWeight();
            totalWeight += weight;
            totalLatency += weight
                    * item.getLatency();
        }

        // When all weights are zero, backUpLatency keeps its previous value instead of being
        // divided by zero.
        if (totalWeight == 0) {
            return;
        }

        backUpLatency =
                totalLatency / totalWeight;
    }

    // 通用的候选项收集逻辑
    private static void collectCandidates(
            @Nullable List<IpInfo> source,
            List<IpTestResult> target) {
        if (source == null) {
            return;
        }

        for (IpInfo info : source) {
            if (info == null
                    || TextUtils.isEmpty(info.ip)) {
                continue;
            }

            Log2.d(
                    fRco.IiILlLi1liL(new byte[]{}, 148),
                    info.toString());
            IpTestResult result =
                    IpLatencyTester.probe(
                            info.ip, maxLatency);
            // The weight is copied from IpInfo so that backup selection and the weighted mean can
            // use it.
            result.setWeight(info.weight);

            if (!result.isSuccess()) {
                continue;
            }

            // The comparison is strict, so with the default limit of 200 a 200 ms result is
            // rejected.
            if (result.getLatency()
                    < maxLatency) {
                target.add(result);
            }
        }
    }

    // 选择队列头部
    private static void useQueueHead() {
        if (candidateQueue.isEmpty()) {
            return;
        }

        IpTestResult head =
                candidateQueue.peek();
        // A head at or above maxLatency is not used, so both currentCandidate and selectType stay
        // unchanged.
        if (head.getLatency() < maxLatency) {
            currentCandidate = head;
            Log2.d(
                    fRco.IiILlLi1liL(new byte[]{}, 251),
                    IiILlLi1liL.IiILlLi1liL(new byte[]{}, 181)
                            + currentCandidate);
            selectType = 3;
        }
    }

    // 推荐列表随机选择，备用列表按权重选择
    private static boolean pickWeightedCandidate() {
        boolean picked = false;
        List<IpTestResult> recommend =
                recommendCandidates;
        List<IpTestResult> backUp =
                backUpCandidates;

        // Every recommend candidate is equally likely, and weights are ignored here.
        if (!recommend.isEmpty()) {
            Random random = new Random();
            int index = random.nextInt(
                    recommend.size());
            currentCandidate =
                    recommend.get(index);
            Log2.d(
                    fRco.IiILlLi1liL(new byte[]{}, 175),
                    fRco.IiILlLi1liL(new byte[]{}, 209)
                            + currentCandidate);
            picked = true;
            selectType = 1;
        } else if (!backUp.isEmpty()) {
            Random random = new Random();

            int totalWeight = 0;
            for (IpTestResult item
                    : backUp) {
                if (item == null) {
                    continue;
                }
                int weight = item.getWeight();
                totalWeight += weight;
            }

            // A non-positive total returns false, which makes selectCandidate fall back to the
            // queue head.
            if (totalWeight <= 0) {
                return false;
            }

            // Trace with weights 2, 5 and 3: the total is 10 and rand lies in [0, 10). With rand =
            // 6, 6 - 2 = 4, then 4 - 5 = -1 < 0, so index 1 is picked. Each entry is chosen with
            // probability weight / total.
            int rand =
                    random.nextInt(totalWeight);

            int pick = 0;
            for (int i = 0; i
                    < backUp.size(); i++) {
                IpTestResult item =
                        backUp.get(i);
                if (item == null) {
                    continue;
                }
                int weight = item.getWeight();
                rand -= weight;

                if (rand < 0) {
                    pick = i;
                    break;
                }
            }

            currentCandidate =
                    backUp.get(pick);
            Log2.d(
                    fRco.IiILlLi1liL(new byte[]{}, 163),
                    fRco.IiILlLi1liL(new byte[]{}, 118)
                            + currentCandidate);

            picked = true;
            selectType = 2;
        }

        return picked;
    }

    // 构建其他队列
    private static void buildOtherQueue() {
        // Unlike collectCandidates, this loop does not filter by maxLatency. The limit is applied
        // when useQueueHead selects.
        List<IpInfo> list = otherIps;
        if (list.isEmpty()) {
            return;
        }

        for (IpInfo info : list) {
            if (info == null
                    || TextUtils.isEmpty(info.ip)) {
                continue;
            }

            IpTestResult result =
                    IpLatencyTester.probe(
                            info.ip, maxLatency);
            if (result.isSuccess()) {
                candidateQueue.offer(result);
            }
        }

        IpTestResult head =
                candidateQueue.peek();
        if (head != null) {
            // This is the head's latency, not an average over the queue.
            otherLatency = head.getLatency();
        }
    }

    // 加载最大延迟
    private static void loadMaxLatency() {
        if (maxLatency == -1) {
            ConfigService cs =
                    ServiceProvider.get(
                            ConfigService.class);
            if (cs != null) {
                maxLatency = cs.getDirectIpMaxLatency();
            } else {
                maxLatency = 200;
            }
        }
    }

    // 处理 HttpDns 信息
    public static void onHttpDnsInfo(
            HttpDnsInfo info) {
        // This is the entry point for new HttpDns data. enabled is refreshed on every call with a
        // config service, so turning the switch off in config stops getAvailableIp even for an IP
        // chosen earlier.
        if (info == null) {
            return;
        }

        ConfigService configServices =
                ServiceProvider.get(
                        ConfigService.class);
        if (configServices == null) {
            Log2.w(
                    IiILlLi1liL.IiILlLi1liL(new byte[]{}, 204),
                    IiILlLi1liL.IiILlLi1liL(new byte[]{}, 106));
            return;
        }

        boolean isOpen = configServices.isDirectIpEnabled();
        enabled = isOpen;
        Log2.d(
                fRco.IiILlLi1liL(new byte[]{}, 158),
                IiILlLi1liL.IiILlLi1liL(new byte[]{}, 206) + isOpen);

        if (!isOpen) {
            return;
        }

        Log2.d(
                fRco.IiILlLi1liL(new byte[]{}, 135),
                info.toString());

        recommendIps = info.recommendList;
        backUpIps = info.backUpList;
        otherIps = info.otherList;

        if (recommendIps.isEmpty()
                && backUpIps.isEmpty()
                && otherIps.isEmpty()) {
            Log2.w(
                    fRco.IiILlLi1liL(new byte[]{}, 208),
                    fRco.IiILlLi1liL(new byte[]{}, 194));
            return;
        }

        // init runs first so workerHandler exists before requestRefresh posts to it.
        init();
        requestRefresh();
    }

    private static void clear() {
        recommendCandidates.clear();
        backUpCandidates.clear();
        candidateQueue.clear();
    }

    // 初始化
    private static void init() {
        // Later HttpDns updates reuse the same thread and handler, and the network listener is
        // registered only once.
        if (workerThread != null) {
            return;
        }

        workerThread =
                new HandlerThread(
                        IiILlLi1liL.IiILlLi1liL(new byte[]{}, 57));
        workerThread.start();

        workerHandler = new Handler(
                workerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Both messages run on this single thread, so refresh, reselect and switchIp never
                // overlap one another. Caller threads see their results only through the static
                // fields.
                switch (msg.what) {
                    case 1:
                        refresh();
                        reselect();
                        break;
                    case 2:
                        switchIp();
                        break;
                    default:
                        break;
                }
            }
        };

        ContextService contextService =
                ServiceProvider.get(
                        ContextService.class);
        // Without a ContextService no listener is registered, so networkChanged can never become
        // true.
        if (contextService != null) {
            NetworkMonitor.getInstance()
                    .registerListener(contextService.getContext(),
                            networkListener);
        }
    }

    // 通知 IP 切换
    public static void notifyIpSwitch() {
        // Posts only when a candidate exists. The switch itself happens later on the worker
        // thread, and before init nothing is posted.
        if (!enabled) {
            return;
        }

        IpTestResult candidate = currentCandidate;
        if (candidate == null
                || TextUtils.isEmpty(
                candidate.getIp())) {
            return;
        }

        Handler handler = workerHandler;
        if (handler != null) {
            handler.obtainMessage(
                    2).sendToTarget();
        }
    }

    // 刷新执行
    public static void refresh() {
        // This only rebuilds the candidates. currentCandidate changes only through reselect or
        // switchIp.
        refreshCandidates();
    }

    // 重新选择
    public static void reselect() {
        // Picks again from the current candidates without probing.
        selectCandidate();
    }

    // 获取类型
    public static int getType() {
        return selectType;
    }
}
