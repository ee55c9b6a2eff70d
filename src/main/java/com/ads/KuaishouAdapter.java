/*
 * Connects the Kuaishou ad agents to the AdPlugin host. init creates seven agent objects, and
 * load, open, close and timeout requests are each routed to one of them by the item's type string.
 * Each routing method first narrows the type by its String.hashCode, confirms it with equals
 * against a decoded constant, and only then maps the resulting index to an agent call.
 * loadAdSource initialises BitmapResource, whose enabled flag gates loadAD. The agent fields stay
 * null until init runs, so init must come before any request whose type matches.
 */
package com.ads;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ad.bridge.AdPlugin;
import ad.bridge.ConfigStore;
import app.util3.LogHelper;
import adcore.text.codec.strings.decode.TextDecoder;

import android.app.Activity;

import com.kwad.sdk.core.response.model.KsGroupAgent;
import com.mv.bl.StringDecoder;

import kuaishou.ads.agent.impl.AdEventReporter;
import kuaishou.ads.agent.impl.AdInfo2;
import kuaishou.ads.agent.impl.AdManager;
import kuaishou.ads.agent.impl.AdParamListener;
import kuaishou.ads.agent.impl.BitmapResource;
import kuaishou.ads.agent.impl.BottomSheet;
import kuaishou.ads.agent.impl.FragmentBase;
import kuaishou.ads.agent.impl.MsgNativeAgent;

/**
 * Holds one agent per field. ksMsgModelAgent and ksDrawAgent are reached only from loadAD; the
 * other five also serve timeout, close or open requests.
 */
public class KuaishouAdapter extends AdPlugin {
    public static String TAG = "ad-kuaishou";
    /**
     * Decoded once, when the class is loaded.
     */
    private static final String adapterName = StringDecoder.decodeString(new byte[]{}, 216);
    private BottomSheet ksMsgModelAgent;
    private AdParamListener ksDrawAgent;
    private AdManager ksVideoAgent;
    private AdEventReporter ksPlaqueAgent;
    private AdInfo2 ksSpalshAgent;
    private MsgNativeAgent ksMsgNativeAgent;
    private FragmentBase ksPlaqueVideoAgent;

    /**
     * Left empty, so a check request has no effect on this adapter.
     */
    @Override
    public void checkAD(AdItem adItem) {

    }

    @Override
    public void clearTimeOutAd(AdItem adItem) {
        // A null type throws at hashCode below, so every item routed here needs a type.
        String type = adItem.getType();
        // resolve the ad type to an agent index
        int i = -1;
        // The hash only picks a bucket. Two strings with equal hashes still fail the equals check,
        // which leaves i at -1 so no agent is called.
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(TextDecoder.decode(new byte[]{}, 179))) {
                    i = 0;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 12))) {
                    i = 1;
                }
                break;
            case 108417:
                if (type.equals(TextDecoder.decode(new byte[]{}, 174))) {
                    i = 2;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 117))) {
                    i = 3;
                }
                break;
            case 433879839:
                if (type.equals(TextDecoder.decode(new byte[]{}, 51))) {
                    i = 4;
                }
                break;
        }
        // Any index without a case, including -1, returns without touching the item or reporting
        // anything.
        switch (i) {
            case 0:
                ksPlaqueAgent.clearTimeOutAd(adItem);
                break;
            case 1:
                ksSpalshAgent.clearTimeOutAd(adItem);
                break;
            case 2:
                ksMsgNativeAgent.clearTimeOutAd(adItem);
                break;
            case 3:
                ksVideoAgent.clearTimeOutAd(adItem);
                break;
            case 4:
                ksPlaqueVideoAgent.clearTimeOutAd(adItem);
                break;
        }
    }

    @Override
    public void closeAD(AdItem adItem) {
        // The index numbering here differs from clearTimeOutAd's, so each case must be read
        // against this method's own first switch.
        String type = adItem.getType();
        LogHelper.debugPlain(TAG, StringDecoder.decodeString(new byte[]{}, 174) + adItem.getType());
        // resolve the ad type to an agent index
        int i = -1;
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 231))) {
                    i = 2;
                }
                break;
            case -895866265:
                if (type.equals(TextDecoder.decode(new byte[]{}, 159))) {
                    i = 0;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 171))) {
                    i = 1;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 247))) {
                    i = 4;
                }
                break;
            case 433879839:
                if (type.equals(TextDecoder.decode(new byte[]{}, 165))) {
                    i = 3;
                }
                break;
            case 2027751386:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 21))) {
                    i = 5;
                }
                break;
        }
        // Only indices 1 to 4 reach an agent. For example, a type hashing to 108417 that passes
        // equals gets i = 1 and goes to ksMsgNativeAgent, while indices 0 and 5 end here with no
        // call.
        switch (i) {
            case 1:
                ksMsgNativeAgent.closeAd(adItem);
                break;
            case 2:
                ksPlaqueAgent.closeAd(adItem);
                break;
            case 3:
                ksPlaqueVideoAgent.closeAd(adItem);
                break;
            case 4:
                ksVideoAgent.closeAd(adItem);
                break;
        }
    }

    @Override
    public String getName() {
        // Decoded again on every call rather than cached.
        return TextDecoder.decode(new byte[]{}, 107);
    }

    @Override
    public boolean init(Activity activity) {
        // All agents are assigned before super.init, so they already exist if the superclass calls
        // back into any of the routing methods.
        ksVideoAgent = new AdManager();
        ksPlaqueAgent = new AdEventReporter();
        ksMsgModelAgent = new BottomSheet();
        ksDrawAgent = new AdParamListener();
        ksSpalshAgent = new AdInfo2();
        ksMsgNativeAgent = new MsgNativeAgent();
        ksPlaqueVideoAgent = new FragmentBase();

        super.init(activity);
        // Returns true unconditionally; failures inside the agent constructors or super.init
        // surface as exceptions instead.
        return true;
    }

    @Override
    public void loadAD(AdItem adItem) {
        LogHelper.debugPlain(TAG, TextDecoder.decode(new byte[]{}, 77) + adItem.getType());
        // When BitmapResource is disabled, the load is dropped silently, and the item gets no
        // failure callback.
        if (!BitmapResource.enabled) return;
        // Records the source id against its type before dispatch, so the mapping exists even when
        // the type turns out to be unknown.
        KsGroupAgent.setAdType(adItem.getSourceId(), adItem.getType());
        String type = adItem.getType();
        // resolve the ad type to an agent index
        int i = -1;
        // Of the four routing methods, this switch has the most buckets and is the only one that
        // reaches ksDrawAgent and ksMsgModelAgent.
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(TextDecoder.decode(new byte[]{}, 238))) {
                    i = 0;
                }
                break;
            case -895866265:
                if (type.equals(TextDecoder.decode(new byte[]{}, 226))) {
                    i = 1;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 223))) {
                    i = 2;
                }
                break;
            case 3091780:
                if (type.equals(TextDecoder.decode(new byte[]{}, 139))) {
                    i = 3;
                }
                break;
            case 112202875:
                if (type.equals(TextDecoder.decode(new byte[]{}, 194))) {
                    i = 4;
                }
                break;
            case 115328330:
                if (type.equals(TextDecoder.decode(new byte[]{}, 241))) {
                    i = 5;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 29))) {
                    i = 6;
                }
                break;
            case 2027751386:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 130))) {
                    i = 7;
                }
                break;
        }
        switch (i) {
            case 0:
                ksPlaqueAgent.loadAd(adItem);
                break;
            case 1:
                ksSpalshAgent.loadAd(adItem);
                break;
            case 2:
                ksMsgNativeAgent.loadAd(adItem);
                break;
            case 3:
                ksDrawAgent.loadAd(adItem);
                break;
            case 4:
                ksVideoAgent.loadAd(adItem);
                break;
            case 5:
                ksMsgModelAgent.loadAd(adItem);
                break;
            case 6:
                ksPlaqueVideoAgent.loadAd(adItem);
                break;
            // A matched type at index 7 is accepted but not loaded, and no failure is reported.
            case 7:
                break;
            // Only an unmatched type (i still -1) reaches this case. Of all the routing methods,
            // only loadAD tells the item its load failed, passing an empty first argument and a
            // decoded message.
            default:
                adItem.notifyLoadFailed("", TextDecoder.decode(new byte[]{}, 22));
        }
    }

    @Override
    public void loadAdSource(ConfigStore configStore) {
        // Uses the application from the AdLayerManager singleton rather than an activity, together
        // with the store's primary value. This sets up the state that loadAD reads through
        // BitmapResource.enabled.
        BitmapResource.init(AdLayerManager.getInstance().getApplication(), configStore.getPrimary());
    }

    @Override
    public boolean onBackPressed() {
        // Adds nothing to the superclass behaviour.
        return super.onBackPressed();
    }

    @Override
    public void openAD(AdItem adItem, ActivityHook activityHook) {
        LogHelper.debugPlain(TAG, TextDecoder.decode(new byte[]{}, 150) + adItem.getType());
        // A null type throws at hashCode below, as in the other routing methods.
        String type = adItem.getType();
        // resolve the ad type to an agent index
        int i = -1;
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 17))) {
                    i = 2;
                }
                break;
            case -895866265:
                if (type.equals(TextDecoder.decode(new byte[]{}, 215))) {
                    i = 0;
                }
                break;
            case 108417:
                if (type.equals(TextDecoder.decode(new byte[]{}, 135))) {
                    i = 1;
                }
                break;
            case 112202875:
                if (type.equals(TextDecoder.decode(new byte[]{}, 59))) {
                    i = 4;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 149))) {
                    i = 3;
                }
                break;
            case 2027751386:
                if (type.equals(TextDecoder.decode(new byte[]{}, 27))) {
                    i = 5;
                }
                break;
        }
        // Indices 1 and 5, like -1, have no case and open nothing. Tracing the same 108417 type:
        // it gets i = 1 here, so no agent is opened.
        switch (i) {
            case 0:
                ksSpalshAgent.openAd(adItem, activityHook);
                break;
            case 2:
                ksPlaqueAgent.openAd(adItem, activityHook);
                break;
            case 3:
                ksPlaqueVideoAgent.openAd(adItem, activityHook);
                break;
            case 4:
                ksVideoAgent.openAd(adItem, activityHook);
                break;
        }
    }

    @Override
    public void openSplash(String first, String second, String third, String fourth) {
        // Shows through AdInfo2.getInstance() rather than through the ksSpalshAgent field created
        // in init. Only the first three arguments are passed on, and fourth is not used.
        AdInfo2.getInstance().show(first, second, third);
    }
}
