/*
 * Abstract base for one ad provider that routes each AdItem request to one of six agent fields by
 * the item's type string. openAD, closeAD, clearTimeOutAd and the private dispatchAgent each turn
 * the type into an index: they switch on its hashCode, confirm with equals against a decoded
 * string, then call that index's agent method. A null agent means the call is skipped, and a type
 * with no index ends in adItem.fail. loadAD holds requests back while baseInitAgent is not done or
 * a load delay is set, and only then calls dispatchAgent. Subclasses must supply getName and
 * checkAD; the lifecycle hooks here do nothing by default.
 */
package ad.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import app.codec.strings.StringDecoder;
import app.navigation.core.EventStep;
import app.navigation.core.FlowStep;
import app.navigation.core.FullStep;
import app.navigation.core.RouteStep;
import app.navigation.core.StepAdapter;
import app.navigation.core.Transition;
import app.nativead.core.NativeAdInfo;
import app.util3.LogHelper;
import app.util3.UiThread;

public abstract class AdPlugin {
    /**
     * Set while the object is being built, by calling the overridable getLogTag. A subclass
     * override therefore runs before that subclass's own fields are initialized and must not read
     * them.
     */
    public String TAG = getLogTag();

    public abstract String getName();

    /**
     * By default every subclass logs under the tag "AdPlugin" unless it overrides this.
     */
    public String getLogTag() {
        return AdPlugin.class.getSimpleName();
    }

    /**
     * The agent fields start as null. Every routing call below checks its agent for null and does
     * nothing if it is missing. baseInitAgent's done flag also decides whether loadAD defers and
     * whether loadAdSource starts initialization.
     */
    public Transition baseInitAgent = null;
    public EventStep baseBannerAgent = null;
    public StepAdapter baseMsgAgent = null;
    public FlowStep baseRewardVideoAgent = null;
    public RouteStep baseSplashAgent = null;
    public FullStep baseIntersitialAgent = null;

    /**
     * 延迟加载广告的秒数
     */
    private int delayLoadAdTime = 0;

    /**
     * Value is in seconds; loadAD multiplies it by 1000, so 3 becomes a 3000 ms postDelayed.
     */
    public int getDelayLoadAdTime() {
        return delayLoadAdTime;
    }

    /**
     * Any nonzero value, including a negative one, sends every loadAD call through the deferred
     * path.
     */
    public void setDelayLoadAdTime(int simulateRatio) {
        this.delayLoadAdTime = simulateRatio;
    }

    /**
     * Default has no native ad and returns null; callers must handle null unless a subclass
     * overrides this.
     */
    public NativeAdInfo getNativeAd(AdItem adItem) {
        return null;
    }

    /**
     * 开启某一种类型的广告
     */
    public void openAD(AdItem adItem, ActivityHook listener) {
        LogHelper.debugPlain(TAG, ad.codec.strings.StringDecoder.decodeString(new byte[]{},51)+adItem.getType());
        String type = adItem.getType();
        // 先按哈希值分支，再比较解码后的字符串
        int index = -1;
        // String.hashCode is fixed by the Java spec, so each case constant stands for one type
        // string. The equals check guards against another string with the same hash. If nothing
        // matches, index stays -1 and the second switch reaches its default.
        switch (type.hashCode()) {
            case -1643404568:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 78))) index = 0;
                break;
            case -1396342996:
                if (type.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 116))) index = 1;
                break;
            case -985760068:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 78))) index = 2;
                break;
            case -895866265:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 168))) index = 3;
                break;
            case 112202875:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 247))) index = 4;
                break;
            case 433879839:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 177))) index = 5;
                break;
            default:
                break;
        }
        // Only the banner agent (index 1) and the splash agent (index 3) receive the listener.
        // Both indices 2 and 5 go to the interstitial agent, through onPause and onResume
        // respectively.
        switch (index) {
            case 0:
                // 此类型在这里不做处理
                break;
            case 1:
                if (baseBannerAgent != null) baseBannerAgent.onEnter(adItem, listener);
                break;
            case 2:
                if (baseIntersitialAgent != null) baseIntersitialAgent.onPause(adItem);
                break;
            case 3:
                if (baseSplashAgent != null) baseSplashAgent.onRoute(adItem, listener);
                break;
            case 4:
                if (baseRewardVideoAgent != null) baseRewardVideoAgent.onEnter(adItem);
                break;
            case 5:
                if (baseIntersitialAgent != null) baseIntersitialAgent.onResume(adItem);
                break;
            default:
                // A recognized type whose agent is null just returns; only a type with no index
                // calls fail, with an empty first argument.
                adItem.fail("",StringDecoder.decodeString(new byte[]{},190));
                break;
        }
    }

    /**
     * 加载某一种类型的广告
     */
    public void loadAD(AdItem adItem) {
        LogHelper.debugPlain(TAG, StringDecoder.decodeString(new byte[]{},94)+ adItem.getType());
        String adType = adItem.getType();
        // Defers when an init agent exists but is not done, or when a delay is configured.
        // Otherwise the request is dispatched at once on the caller's thread.
        if ((baseInitAgent != null && !baseInitAgent.done) || delayLoadAdTime != 0) {
            LogHelper.debugPlain(TAG,adItem.getAdId()+ StringDecoder.decodeString(new byte[]{},217)+ adItem.getType());
            final AdItem finalAdItem = adItem;
            // Captured when the task is posted. If init was pending, the task re-runs the whole of
            // loadAD, which checks both conditions again. Example: with a delay of 3 and init done
            // within 2 s, the request waits 2000 ms, then another 3000 ms, then dispatches. While
            // done stays false, it reposts every 2 seconds.
            final boolean initPending = baseInitAgent != null && !baseInitAgent.done;
            //初始化未完成时稍后重试加载；需要延迟时，延迟后分发
            UiThread.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (initPending) loadAD(finalAdItem); else dispatchAgent(adType, finalAdItem);
                }
            }, initPending ? 2000L : delayLoadAdTime * 1000);
            return;
        }
        // Reached only when init is absent or done and the delay is 0.
        dispatchAgent(adType,adItem);
    }

    /**
     * Each provider must implement this; this class never calls it itself.
     */
    public abstract void checkAD(AdItem adItem);

    /**
     * Does nothing by default; subclasses can override it.
     */
    public void loadAndShowAD(AdItem adItem) {

    }

    /**
     * Hands the splash agent the current init agent, which may be null, before calling configure
     * with the four identifiers unchanged. Without a splash agent it only logs with a stack trace.
     */
    public void openSplash(String splashId, String slotId, String tokenId, String qqs) {
        if (baseSplashAgent != null) {
            baseSplashAgent.transition = baseInitAgent;
            baseSplashAgent.configure(splashId, slotId, tokenId, qqs);
        } else {
            LogHelper.debugWithTrace(TAG, ad.codec.strings.StringDecoder.decodeString(new byte[]{},224));
        }
    }

    /**
     * 关闭某一种类型的广告
     */
    public void closeAD(AdItem adItem) {
        LogHelper.debugPlain(TAG,ad.codec.strings.StringDecoder.decodeString(new byte[]{},99)+ adItem.getType());
        String type = adItem.getType();
        // 先按哈希值分支，再比较解码后的字符串
        int index = -1;
        // Only five hashes are handled here. The type with hash -1643404568, which openAD and
        // dispatchAgent accept, gets no index here and so ends in fail.
        switch (type.hashCode()) {
            case -1396342996:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 133))) index = 0;
                break;
            case -985760068:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 87))) index = 1;
                break;
            case -895866265:
                if (type.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 146))) index = 2;
                break;
            case 112202875:
                if (type.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 42))) index = 3;
                break;
            case 433879839:
                if (type.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 95))) index = 4;
                break;
            default:
                break;
        }
        // The splash agent's onLeave takes no argument, unlike the others. Index 4 goes to the
        // interstitial agent's onFail, not onLeave.
        switch (index) {
            case 0:
                if (baseBannerAgent != null) baseBannerAgent.onLeave(adItem);
                break;
            case 1:
                if (baseIntersitialAgent != null) baseIntersitialAgent.onLeave(adItem);
                break;
            case 2:
                if (baseSplashAgent != null) baseSplashAgent.onLeave();
                break;
            case 3:
                if (baseRewardVideoAgent != null) baseRewardVideoAgent.onLeave(adItem);
                break;
            case 4:
                if (baseIntersitialAgent != null) baseIntersitialAgent.onFail(adItem);
                break;
            default:
                adItem.fail("", StringDecoder.decodeString(new byte[]{}, 157));
                break;
        }
    }

    /**
     * 清除某一种类型的广告请求
     */
    public void clearTimeOutAd(AdItem adItem) {
        LogHelper.debugPlain(TAG, StringDecoder.decodeString(new byte[]{},214)+ adItem.getType());
        String type = adItem.getType();
        // 先按哈希值分支，再比较解码后的字符串
        int index = -1;
        // Thirteen hashes are recognized, more than any other routing method, because the message
        // agent covers several type strings.
        switch (type.hashCode()) {
            case -2143881299:
                if (type.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 40))) index = 0;
                break;
            case -1733298371:
                if (type.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 216))) index = 1;
                break;
            case -1396342996:
                if (type.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 17))) index = 2;
                break;
            case -985760068:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 181))) index = 3;
                break;
            case -895866265:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 57))) index = 4;
                break;
            case 108417:
                if (type.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 36))) index = 5;
                break;
            case 3091780:
                if (type.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 243))) index = 6;
                break;
            case 3226745:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 32))) index = 7;
                break;
            case 112202875:
                if (type.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 90))) index = 8;
                break;
            case 115328330:
                if (type.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 132))) index = 9;
                break;
            case 433879839:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 44))) index = 10;
                break;
            case 797318756:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 54))) index = 11;
                break;
            case 2027751386:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 206))) index = 12;
                break;
            default:
                break;
        }
        // Every index from 0 to 12 removes adItem.getEntryId() from exactly one agent. Indices 3
        // and 10 share the interstitial agent; 0, 1, 5, 6, 7, 9, 11 and 12 share the message
        // agent. Only an unrecognized type reaches fail.
        switch (index) {
            case 2:
                if (baseBannerAgent != null) baseBannerAgent.removeEntry(adItem.getEntryId());
                break;
            case 4:
                if (baseSplashAgent != null) baseSplashAgent.removeEntry(adItem.getEntryId());
                break;
            case 3:
            case 10:
                if (baseIntersitialAgent != null)
                    baseIntersitialAgent.removeEntry(adItem.getEntryId());
                break;
            case 0:
            case 1:
            case 5:
            case 6:
            case 7:
            case 11:
            case 12:
                if (baseMsgAgent != null) baseMsgAgent.removeEntry(adItem.getEntryId());
                break;
            case 8:
                if (baseRewardVideoAgent != null)
                    baseRewardVideoAgent.removeEntry(adItem.getEntryId());
                break;
            case 9:
                if (baseMsgAgent != null) baseMsgAgent.removeEntry(adItem.getEntryId());
                break;
            default:
                adItem.fail("", StringDecoder.decodeString(new byte[]{}, 142));
                break;
        }
    }

    public void loadAdSource(ConfigStore mainStore) {
        // Starts initialization only when an init agent exists and is not yet done. Calling again
        // before done becomes true calls apply again.
        if (!(baseInitAgent == null || baseInitAgent.done)) {
            // Both callbacks are empty, so this class notices that init has finished only through
            // loadAD reading done.
            baseInitAgent.apply(mainStore, new Transition.Callback2() {
                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {

                }
            });
        }
    }

    /**
     * Activity lifecycle hooks (onPause, onResume, onDestroy) do nothing by default; subclasses
     * override them as needed.
     */
    public void onPause() {

    }

    public void onResume() {

    }

    public void onDestroy() {

    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Reports success by default without using mainActivity.
     */
    public boolean init(Activity mainActivity) {
        return true;
    }

    /**
     * Ignores touch events by default.
     */
    public void dispatchTouchEvent(MotionEvent event) { }

    /**
     * 按类型把加载请求分发给对应的代理
     */
    private void dispatchAgent(String adType,AdItem adItem) {
        // 先按哈希值分支，再比较解码后的字符串
        int index = -1;
        // Called only from loadAD, either at once or from its posted task, so a failure here may
        // come seconds after the request.
        switch (adType.hashCode()) {
            case -1643404568:
                if (adType.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 191))) index = 0;
                break;
            case -1396342996:
                if (adType.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 233))) index = 1;
                break;
            case -985760068:
                if (adType.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 65))) index = 2;
                break;
            case -895866265:
                if (adType.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 213))) index = 3;
                break;
            case 108417:
                if (adType.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 159))) index = 4;
                break;
            case 3091780:
                if (adType.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 84))) index = 5;
                break;
            case 3226745:
                if (adType.equals(StringDecoder.decodeString(new byte[]{}, 9))) index = 6;
                break;
            case 112202875:
                if (adType.equals(StringDecoder.decodeString(new byte[]{}, 3))) index = 7;
                break;
            case 115328330:
                if (adType.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 110))) index = 8;
                break;
            case 433879839:
                if (adType.equals(ad.codec.strings.StringDecoder.decodeString(new byte[]{}, 179))) index = 9;
                break;
            case 797318756:
                if (adType.equals(StringDecoder.decodeString(new byte[]{}, 31))) index = 10;
                break;
            default:
                break;
        }
        // The message agent handles six indices: onEnter for 0, onCreate for 4, onPause for 5,
        // onRoute for 6 and 10, and onFail for 8. The interstitial agent takes onRoute for 2 and
        // onEnter for 9. Banner and reward video go to onFail and splash to onEnter.
        switch (index) {
            case 1:
                if (baseBannerAgent != null) baseBannerAgent.onFail(adItem);
                break;
            case 3:
                if (baseSplashAgent != null) baseSplashAgent.onEnter(adItem);
                break;
            case 2:
                if (baseIntersitialAgent != null) baseIntersitialAgent.onRoute(adItem);
                break;
            case 7:
                if (baseRewardVideoAgent != null) baseRewardVideoAgent.onFail(adItem);
                break;
            case 0:
                if (baseMsgAgent != null) baseMsgAgent.onEnter(adItem);
                break;
            case 4:
                if (baseMsgAgent != null) baseMsgAgent.onCreate(adItem);
                break;
            case 5:
                if (baseMsgAgent != null) baseMsgAgent.onPause(adItem);
                break;
            case 9:
                if (baseIntersitialAgent != null) baseIntersitialAgent.onEnter(adItem);
                break;
            case 6:
            case 10:
                if (baseMsgAgent != null) baseMsgAgent.onRoute(adItem);
                break;
            case 8:
                if (baseMsgAgent != null) baseMsgAgent.onFail(adItem);
                break;
            default:
                // Only types with no index fail; a matched type whose agent is null is silently
                // dropped.
                adItem.fail("",ad.codec.strings.StringDecoder.decodeString(new byte[]{},180));
                break;
        }
    }

    /**
     * Application-level hooks that do nothing by default.
     */
    public void applicationOnCreate(Application application) {

    }

    public void applicationAttachBaseContext(Application application, Context context) {
    }

}
