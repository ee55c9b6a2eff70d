/*
 * Forwards analytics calls to AnalyticsListener backends whose class names are read from XML asset
 * entries when the application attaches its base context, so applicationAttachBaseContext must run
 * before any listener can receive a call. Events with parameter maps are queued and delivered by a
 * background thread that init starts, and launch-timing parameters are added on that thread. Most
 * other calls go synchronously to each listener in load order. Level and plain events are also
 * mirrored to EventHub through trackBehavior, which probes that hub once and remembers whether it
 * is usable.
 */
package app.analytics.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.mv.bl.StringCodec;

import app.ads.sdk.SdkManager;
import app.analytics.EventHub;
import app.codec.strings.StringDecoder;
import app.config.settings.ConfigStore;
import app.registry.Singleton;
import app.util3.AssetCacheLoader;
import app.util3.InstallTimeTracker;
import app.util3.LogHelper;
import app.util3.MmkvPrefs;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class EventDispatcher extends Singleton {

    public static final String TAG = StringCodec.decode(new byte[]{}, 253);

    /**
     * Holds event keys paired with copies of their parameters, guarded by its own monitor. event()
     * fills it and dispatchThread drains it in batches.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList<Map.Entry<String, HashMap<String, String>>>();
    /**
     * Only loadListeners adds to this list, and every forwarding method walks it in the order the
     * class names were found.
     */
    private final List<AnalyticsListener> listeners = new ArrayList<AnalyticsListener>();

    /**
     * Records the outcome of probing EventHub: -1 means not yet tried, 0 means unavailable and 1
     * means usable.
     */
    private int sdkState = -1;
    /**
     * Makes init run only once, and the flag is set before any listener work, so a listener init
     * that fails is not retried.
     */
    private boolean initialized = false;

    // Drains the queued events, then sleeps until event() notifies it again, unless more were queued meanwhile
    private Thread dispatchThread = new Thread() {
        @Override
        public void run() {
            super.run();
            // This buffer is reused on every pass, so the pendingEvents lock is held only while
            // copying and not while listeners run.
            ArrayList<Map.Entry<String, HashMap<String, String>>> tempEvents = new ArrayList<Map.Entry<String, HashMap<String, String>>>();
            while (true) {
                try {
                    synchronized (pendingEvents) {
                        tempEvents.addAll(pendingEvents);
                        pendingEvents.clear();
                    }
                    if (tempEvents.size() > 0) {
                        dispatchEvents(SdkManager.instance().getApplication(), tempEvents);
                        tempEvents.clear();
                    }
                    synchronized (dispatchThread) {
                        // The emptiness check and the wait use the same monitor that event() takes
                        // to notify. An event queued after the check therefore still wakes the
                        // thread, and one queued before the check skips the wait.
                        if (pendingEvents.isEmpty()) dispatchThread.wait();
                    }
                    // The pause lets events that arrive in quick succession collect, so the next
                    // pass delivers them as one batch.
                    Thread.sleep(200);
                } catch (Throwable e) {
                    // The failure is logged and the loop carries on, so one throwing listener does
                    // not stop later deliveries.
                    e.printStackTrace();
                    LogHelper.debug(StringCodec.decode(new byte[]{}, 205), StringCodec.decode(new byte[]{}, 116) + e);
                }
            }
        }
    };

    /**
     * For each queued event, this adds launch-timing fields to the queued copy, then passes one
     * further copy to every listener and to trackBehavior. Because they all share that copy, a
     * change one listener makes is seen by the listeners after it and by EventHub.
     */
    private void dispatchEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> tempEvents) {
        try {
            if (tempEvents.isEmpty()) {
                return;
            }

            for (Map.Entry<String, HashMap<String, String>> eventItem : tempEvents) {
                String eventKey = eventItem.getKey();
                HashMap<String, String> actualParam = eventItem.getValue();
                sdkExtendParameters(eventKey, actualParam);
                HashMap<String, String> copyParams = new HashMap<String, String>(actualParam);

                LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 167), StringDecoder.decodeString(new byte[]{}, 33) + eventKey);

                for (AnalyticsListener listener : listeners) {
                    listener.event(application.getApplicationContext(), eventKey, copyParams);
                }

                trackBehavior(eventKey, copyParams);
            }
        } catch (Throwable e) {
            // A throw from any listener ends the loop, so the rest of this batch is dropped once
            // the error is logged.
            e.printStackTrace();
            LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 197), StringCodec.decode(new byte[]{}, 14) + e);
        }
    }

    /**
     * Parses each asset entry listed for the configured location as an XML document and takes the
     * text of the first element with a given tag as a class name, skipping duplicates. The
     * collected names are then instantiated in order.
     */
    private void loadListeners(Context mContext) {
        List<String> serviceNames = new ArrayList<String>();
        try {
            List<String> xmls = AssetCacheLoader.listAssetEntries(mContext, ConfigStore.INSTANCE.getString(StringDecoder.decodeString(new byte[]{}, 122)));
            // An empty or null listing leaves listeners empty, which turns every later forwarding
            // call into a no-op.
            if (xmls == null || xmls.size() == 0) {
                return;
            }

            for (String it : xmls) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    // External entity expansion is switched off here. If a parser rejects these
                    // features, the resulting ParserConfigurationException is ignored and parsing
                    // still goes ahead.
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (ParserConfigurationException ignored) {
                    // the platform parser does not support these features
                }
                // The entry string is itself the XML text, and getBytes converts it with the
                // platform default charset.
                Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(it.getBytes()));
                Element el = doc.getDocumentElement();
                if (el == null) {
                    continue;
                }

                Element inel = (Element) el.getElementsByTagName(StringCodec.decode(new byte[]{}, 162)).item(0);

                if (inel != null && !serviceNames.contains(inel.getTextContent())) {
                    serviceNames.add(inel.getTextContent());
                }
            }
        } catch (IOException e) {
            // An I/O or parse error stops the scan of later entries, but the names already
            // collected are still instantiated below.
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        for (String className : serviceNames) {
            instantiateListener(className, mContext);
        }
    }

    /**
     * Loads the named class with this class's loader and creates it through its no-argument
     * constructor only if it extends AnalyticsListener. A missing class, a wrong type or a failing
     * constructor is skipped without any log.
     */
    private void instantiateListener(String className, Context mContext) {
        if (className == null) {
            return;
        }

        ClassLoader loader = getClass().getClassLoader();
        Object newInstance;
        try {
            Class<?> interfaceClass = AnalyticsListener.class;
            Class<?> sdkClass = loader.loadClass(className);

            if (interfaceClass.isAssignableFrom(sdkClass)) {
                newInstance = sdkClass.newInstance();
                AnalyticsListener actual = (AnalyticsListener) newInstance;
                listeners.add(actual);
            }
        } catch (Exception e) {
            return;
        }
    }

    public static EventDispatcher getInstance() {
        return (EventDispatcher) Singleton.getInstance(EventDispatcher.class);
    }

    /**
     * EventHub.getInstance() is tried only on the first call. If it throws, sdkState stays 0 and
     * every later call skips the hub, and a null map is passed through unchanged.
     */
    public void trackBehavior(String eventName, HashMap<String, String> map) {
        if (sdkState == -1) {
            sdkState = 0;
            try {
                EventHub.getInstance();
                sdkState = 1;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (sdkState == 1) {
            EventHub.getInstance().keyBehaviorEvent(eventName, map);
        }
    }

    public void activityOnActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        for (AnalyticsListener listener : listeners) {
            listener.onActivityResult(act, requestCode, resultCode, data);
        }
    }

    /**
     * Lifecycle calls are forwarded in listener order with no error handling, so a throw reaches
     * the calling activity and skips the listeners after it.
     */
    public void activityOnCreate(Activity act) {
        for (AnalyticsListener listener : listeners) {
            listener.onCreate(act);
        }
    }

    public void activityOnDestroy(Activity act) {
        for (AnalyticsListener listener : listeners) {
            listener.onDestroy(act);
        }
    }

    public void activityOnPause(Activity act) {
        for (AnalyticsListener listener : listeners) {
            listener.onPause(act);
        }
    }

    public void activityOnResume(Activity act) {
        for (AnalyticsListener listener : listeners) {
            listener.onResume(act);
        }
    }

    /**
     * Listeners are loaded here, so this must come before every other call. Calling it a second
     * time would load the same classes again and add them a second time.
     */
    public void applicationAttachBaseContext(Application app, Context base) {
        loadListeners(app);
        for (AnalyticsListener listener : listeners) {
            listener.applicationAttachBaseContext(app);
        }
    }

    public void applicationOnCreate(Application app) {
        for (AnalyticsListener listener : listeners) {
            listener.applicationOnCreate(app);
        }
    }

    /**
     * Starts the dispatch thread, so events queued before this point are delivered only from here
     * on. It then initialises each listener and sends the launch events.
     */
    public void init(Context context) {
        if (initialized) {
            return;
        }

        initialized = true;

        if (dispatchThread != null) {
            dispatchThread.start();
        }

        for (AnalyticsListener listener : listeners) {
            listener.init(context);
        }

        // When the stored flag reads 0, a 1 is written and an extra event is sent ahead of the
        // event that every init sends.
        if (MmkvPrefs.getInt3(StringDecoder.decodeString(new byte[]{}, 213), 0) == 0) {
            MmkvPrefs.putInt3(StringCodec.decode(new byte[]{}, 44), 1);
            event(context, StringDecoder.decodeString(new byte[]{}, 184));
        }

        event(context, StringDecoder.decodeString(new byte[]{}, 111));
    }

    public void setPlayerLevel(int level) {
        for (AnalyticsListener listener : listeners) {
            listener.setPlayerLevel(level);
        }

        // EventHub receives the level joined onto a fixed prefix as the event name, with no
        // parameters; for example, level 7 becomes that prefix followed by "7".
        trackBehavior(StringCodec.decode(new byte[]{}, 17) + level, null);
    }

    public void profileSignIn(String userID) {
        for (AnalyticsListener listener : listeners) {
            listener.profileSignIn(userID);
        }
    }

    public void profileSignIn(String provider, String userID) {
        for (AnalyticsListener listener : listeners) {
            listener.profileSignIn(provider, userID);
        }
    }

    public void profileSignOff() {
        for (AnalyticsListener listener : listeners) {
            listener.profileSignOff();
        }
    }

    /**
     * The bonus, pay, buy, use and profile calls reach listeners only and are not mirrored to
     * EventHub.
     */
    public void bonus(double coins, int source) {
        for (AnalyticsListener nil : listeners) {
            nil.bonus(coins, source);
        }
    }

    public void bonus(String virtualCurrencyAmount, int source, double itemPrice, int itemAmount) {
        for (AnalyticsListener nil : listeners) {
            nil.bonus(virtualCurrencyAmount, source, itemPrice, itemAmount);
        }
    }

    public void buy(String item, int itemAmount, double itemPrice) {
        for (AnalyticsListener listener : listeners) {
            listener.buy(item, itemAmount, itemPrice);
        }
    }

    public void eventValue(Context context, String eventName, HashMap<String, String> parameters, int value) {
        for (AnalyticsListener listener : listeners) {
            listener.eventValue(context, eventName, parameters, value);
        }
    }

    public void pay(double cash, double source, int coin) {
        for (AnalyticsListener nil : listeners) {
            nil.pay(cash, source, coin);
        }
    }

    public void pay(double cash, String source, int coin, double consumableItemCost, int consumableItemAmount) {
        for (AnalyticsListener nil : listeners) {
            nil.pay(cash, source, coin, consumableItemCost, consumableItemAmount);
        }
    }

    public void setAccountId(String accountId) {
        for (AnalyticsListener listener : listeners) {
            listener.setAccountId(accountId);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> keys) {
        for (AnalyticsListener nil : listeners) {
            nil.setFirstLaunchEvent(context, keys);
        }
    }

    public void use(String item, int itemAmount, double itemPrice) {
        for (AnalyticsListener listener : listeners) {
            listener.use(item, itemAmount, itemPrice);
        }
    }

    public void trackCustomParameter(String customParameter) {
        for (AnalyticsListener listener : listeners) {
            listener.trackCustomParameter(customParameter);
        }
    }

    public void onPageStart(String pageName) {
        for (AnalyticsListener listener : listeners) {
            listener.onPageStart(pageName);
        }
    }

    public void onPageEnd(String pageName) {
        for (AnalyticsListener listener : listeners) {
            listener.onPageEnd(pageName);
        }
    }

    public void trackCommonParameter(Map<String, Object> commonParams) {
        for (AnalyticsListener listener : listeners) {
            listener.trackCommonParameter(commonParams);
        }
    }

    public void setOpenGLContext(GL10 gl) {
        for (AnalyticsListener listener : listeners) {
            listener.setOpenGLContext(gl);
        }
    }

    /**
     * Changes only keys that start with a set prefix. Seconds since the last launch are capped at
     * 40 and stored under one key with a marker added, or else stored raw under another key, while
     * milliseconds are always stored uncapped. For example, 55 s gives "40", the marker and
     * "55000", and 12 s gives "12" and "12000".
     */
    public void sdkExtendParameters(String key, HashMap<String, String> param) {
        try {
            if (TextUtils.isEmpty(key) || !key.startsWith(StringDecoder.decodeString(new byte[]{}, 52))) {
                return;
            }

            int secondDuration = InstallTimeTracker.sharedInstance().secondsSinceLastLaunch();
            if (secondDuration > 40) {
                param.put(StringDecoder.decodeString(new byte[]{}, 157), "" + 40);
                param.put(StringCodec.decode(new byte[]{}, 122), StringDecoder.decodeString(new byte[]{}, 220));
            } else {
                param.put(StringDecoder.decodeString(new byte[]{}, 94), "" + secondDuration);
            }

            // The int multiplication overflows for durations above 2147483 seconds.
            param.put(StringDecoder.decodeString(new byte[]{}, 254), "" + secondDuration * 1000);
        } catch (Throwable e) {
            // A matching key with a null map ends up here, with nothing added.
            e.printStackTrace();
        }
    }

    public void event(Context context, String aEventKey) {
        // Keys with a given prefix take the queued map path, so they reach listeners as parameter
        // events on the dispatch thread. Other keys go synchronously to the one-argument callback.
        if (!TextUtils.isEmpty(aEventKey) && aEventKey.startsWith(StringCodec.decode(new byte[]{}, 222))) {
            event(context, aEventKey, new HashMap<String, String>());
        } else {
            for (AnalyticsListener listener : listeners) {
                listener.event(context, aEventKey);
            }

            trackBehavior(aEventKey, null);
        }
    }

    public void event(Context context, String aEventKey, String event) {
        // A null value falls back to the one-argument form. Otherwise EventHub receives a
        // one-entry map that holds the key against the value.
        if (event == null) {
            event(context, aEventKey);
            return;
        }
        for (AnalyticsListener listener : listeners) {
            listener.event(context, aEventKey, event);
        }

        HashMap<String, String> params = new HashMap<String, String>(1);
        params.put(aEventKey, event);

        trackBehavior(aEventKey, params);
    }

    /**
     * Only queues a copy of the map and wakes the dispatch thread. Before init, the queued events
     * wait until the thread starts, and a null map makes the copy throw, so the event is logged
     * and dropped.
     */
    public void event(Context context, final String aEventKey, HashMap<String, String> aParameterDictionary) {
        try {
            synchronized (pendingEvents) {
                pendingEvents.add(new AbstractMap.SimpleEntry(aEventKey, new HashMap(aParameterDictionary)));
            }

            synchronized (dispatchThread) {
                dispatchThread.notify();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debug(StringCodec.decode(new byte[]{}, 74), StringDecoder.decodeString(new byte[]{}, 218) + e);
        }
    }

    /**
     * Listeners receive userID as their mode argument.
     */
    public void finishLevel(String levelID, String userID) {
        for (AnalyticsListener listener : listeners) {
            listener.finishLevel(levelID, userID);
        }

        trackBehavior(StringDecoder.decodeString(new byte[]{}, 248) + levelID, null);
    }

    public void failLevel(String levelID, String userID) {
        for (AnalyticsListener listener : listeners) {
            listener.failLevel(levelID, userID);
        }

        trackBehavior(StringCodec.decode(new byte[]{}, 190) + levelID, null);
    }

    public void startLevel(String levelID) {
        for (AnalyticsListener listener : listeners) {
            listener.startLevel(levelID);
        }

        trackBehavior(StringCodec.decode(new byte[]{}, 154) + levelID, null);
    }

    /**
     * The try block covers the whole loop, so if one listener throws, the listeners after it are
     * skipped.
     */
    public void realTimeUpload(final String event, final HashMap<String, Object> params) {
        try {
            for (AnalyticsListener listener : listeners) {
                listener.realTimeUpload(event, params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void crashUpload(final String event, final HashMap<String, Object> params) {
        try {
            for (AnalyticsListener listener : listeners) {
                listener.crashUpload(event, params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the Wi-Fi SSID, music volume, plug type and a status value to the map, creating a map
     * if null is passed; a caller's map is changed in place. Delivery goes synchronously to
     * listeners only, bypassing the queue, the launch-timing fields and EventHub.
     */
    public void limitedEvent(Context context, String event, HashMap<String, String> params) {
    	if(null == params){
    		params = new HashMap<String, String>();
    	}
    	String ssid = DeviceInfo.getWifiSsid();
	    params.put(StringDecoder.decodeString(new byte[]{}, 13), ssid);
	    String volume = "" + DeviceInfo.getMusicVolume();
	    params.put(StringCodec.decode(new byte[]{}, 235), volume);
	    String type = "" + DeviceInfo.getPlugType();
	    params.put(StringCodec.decode(new byte[]{}, 253), type);
	    String status = "" + DeviceInfo.getStatusValue();
	    params.put(StringCodec.decode(new byte[]{}, 171), status);
	    for (AnalyticsListener listener : listeners) {
            listener.event(context, event, params);
        }
    }
}
