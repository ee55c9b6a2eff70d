package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ads.EventTracker;
import com.mv.bl.StringDecoder;

import app.common.text.codec.decoder.TextDecoder;
import app.registry.Singleton;
import app.util3.MmkvPrefs;
import app.util3.AssetCacheLoader;
import app.util3.LogHelper;
import app.sdk.core.service.config.RemoteConfig;
import app.config3.NoticeConfig;
import app.binding.init.AppInitializer;

import java.io.ByteArrayInputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EventHub extends Singleton {

    private static final List<String> pluginNames = new ArrayList<>();
    private static final List<String> configValues = new ArrayList<>();
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList<>();
    private int activeFlag = 0;
    private final List<AnalyticsProvider> plugins = new ArrayList<>();
    private boolean initialized = false;
    private Application application = null;
    // Drains queued events, then waits until event() notifies this thread
    private Thread eventThread = new Thread() {
        @Override
        public void run() {
            super.run();
            ArrayList<Map.Entry<String, HashMap<String, String>>> list = new ArrayList<>();
            while (true) {
                try {
                    synchronized (pendingEvents) {
                        list.addAll(pendingEvents);
                        pendingEvents.clear();
                    }

                    if (list.size() > 0) {
                        dispatchEntries(app.ads.sdk.SdkManager.instance().getApplication(), list);
                        list.clear();
                    }

                    synchronized (EventHub.this.eventThread) {
                        if (pendingEvents.isEmpty()) this.wait();
                    }

                    Thread.sleep(200);
                } catch (Throwable e) {
                    e.printStackTrace();
                    LogHelper.debug(TextDecoder.decode(new byte[]{}, 113), StringDecoder.decodeString(new byte[]{}, 56) + e);
                }
            }
        }
    };

    private void loadConfig() {

        pluginNames.clear();
        configValues.clear();

        if (application == null) {
            return;
        }

        try {
            String configValue = RemoteConfig.instance().getString(TextDecoder.decode(new byte[]{}, 125));

            try {
                LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 166), StringDecoder.decodeString(new byte[]{}, 239) + configValue);

                List<String> list = AssetCacheLoader.listAssetEntries(application, configValue);

                try {
                    LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 179), StringDecoder.decodeString(new byte[]{}, 199) + list.size());


                    for (int i = 0; i < list.size(); ++i) {
                        String action = list.get(i);
                        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                        try {
                            // Refuse DOCTYPE declarations so no external entities get resolved
                            documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                        } catch (ParserConfigurationException ignored) {
                            documentBuilderFactory.setExpandEntityReferences(false);
                        }
                        DocumentBuilder docBuilder = documentBuilderFactory.newDocumentBuilder();
                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(action.getBytes());
                        Document doc = docBuilder.parse(byteArrayInputStream);
                        Element root = doc.getDocumentElement();
                        if (root != null) {
                            Element nameElement = (Element) root.getElementsByTagName(StringDecoder.decodeString(new byte[]{}, 209)).item(0);
                            if (nameElement != null && !pluginNames.contains(nameElement.getTextContent())) {
                                pluginNames.add(nameElement.getTextContent());
                            }
                            Element valueElement = (Element) root.getElementsByTagName(StringDecoder.decodeString(new byte[]{}, 176)).item(0);
                            if (valueElement != null && !configValues.contains(valueElement.getTextContent())) {
                                configValues.add(valueElement.getTextContent());
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void initPlugins() {
        for (String pluginName : pluginNames) {
            loadPlugin(pluginName);
        }
    }


    private void dispatchEntries(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> list) {

        try {
            if (list.isEmpty()) {
                return;
            }

            for (Map.Entry<String, HashMap<String, String>> entry : list) {

                String key = entry.getKey();
                HashMap<String, String> value = entry.getValue();

                HashMap<String, String> map = new HashMap<>();

                LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 76), TextDecoder.decode(new byte[]{}, 197) + key);

                try {
                    if (value.size() > 0) {
                        map.putAll(value);
                    }

                    for (AnalyticsProvider plugin : plugins) {
                        plugin.event(getApplication(), key, map);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }

                keyBehaviorEvent(key, map);
                AnalyticsManager.sharedInstance().recordCustomEvent(key, map);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debug(TextDecoder.decode(new byte[]{}, 71), TextDecoder.decode(new byte[]{}, 138) + e);
        }
    }

    public static EventHub getInstance() {
        return (EventHub) Singleton.getInstance(EventHub.class);
    }

    private boolean loadPlugin(String pluginName) {

        if (pluginName == null) {
            return false;
        }

        LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 174), pluginName);


        try {
            Class<?> cls = Class.forName(pluginName);

            if (AnalyticsProvider.class.isAssignableFrom(cls)) {
                AnalyticsProvider plugin = (AnalyticsProvider) cls.newInstance();
                if (plugin.init(application)) {
                    plugins.add(plugin);
                }

                return true;
            } else if (AppInitializer.class.isAssignableFrom(cls)) {
                AppInitializer appInitializer = (AppInitializer)cls.newInstance();
                appInitializer.initialize(application);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.onCreate(activity);
        }

        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 78), TextDecoder.decode(new byte[]{}, 177));

        AnalyticsManager.sharedInstance().stopTrackers();
    }

    public void activityOnDestroy(Activity activity) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.onDestroy(activity);
        }

        AnalyticsManager.sharedInstance().onActivityStarted(activity);
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.onPause(activity);
        }

        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 224), StringDecoder.decodeString(new byte[]{}, 9));

        AnalyticsManager.sharedInstance().pauseTrackers();
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.onResume(activity);
        }

        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 21), StringDecoder.decodeString(new byte[]{}, 211));

        AnalyticsManager.sharedInstance().resumeTrackers();
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        this.application = application;

        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 217), TextDecoder.decode(new byte[]{}, 42));

    }

    public void applicationOnCreate(Application application) {

        this.application = application;

        loadConfig();

        for (String configValue : configValues) {
            loadPlugin(configValue);
        }

        String descr = StringDecoder.decodeString(new byte[]{}, 183)+ configValues.size() + TextDecoder.decode(new byte[]{}, 134) + pluginNames.size();
        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 128), descr);
    }

    public void event(String event, String json) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.event(getApplication(), event, json);
        }
    }

    public void event(String event, HashMap<String, String> params) {

        if (params == null) {
            params = new HashMap<>();
        }

        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 28), StringDecoder.decodeString(new byte[]{}, 197) + event + TextDecoder.decode(new byte[]{}, 151) + params);

        try {

            synchronized (pendingEvents) {
                pendingEvents.add(new AbstractMap.SimpleEntry<>(event, new HashMap<>(params)));
            }

            synchronized (eventThread) {
                eventThread.notify();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debug(TextDecoder.decode(new byte[]{}, 113), TextDecoder.decode(new byte[]{}, 75) + e);
        }

    }

    public int getActiveFlag() {
        try {

            String value = NoticeConfig.getInstance().lookupConfig(StringDecoder.decodeString(new byte[]{}, 66));
            if (!TextUtils.isEmpty(value)) {
                int flag = Integer.parseInt(value);
                AnalyticsManager.sharedInstance().setLogLevel(flag);
                return flag;
            }

            return MmkvPrefs.getInt3(StringDecoder.decodeString(new byte[]{}, 79), 0);
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 132), TextDecoder.decode(new byte[]{}, 221) + e);
        }

        return activeFlag;
    }

    public Application getApplication() {
        return application;
    }

    public void init() {

        LogHelper.debugPlain(StringDecoder.decodeString(new byte[]{}, 113), TextDecoder.decode(new byte[]{}, 189));

        if (initialized) {
            return;
        }

        initialized = true;

        if (eventThread != null) {
            eventThread.start();
        }

        EventTracker.uOsDmQRhyCZxJpqHGX();
        initPlugins();

        AnalyticsManager.sharedInstance().init();
    }

    public boolean isQueryEventTrigger(String key) {
        return AnalyticsManager.sharedInstance().getBooleanSetting(key);
    }

    public void keyBehaviorEvent(String pointType, HashMap<String, String> pointData) {

        if (pointData == null) {
            pointData = new HashMap<>();
        }

        LogHelper.debugPlain(TextDecoder.decode(new byte[]{}, 57), TextDecoder.decode(new byte[]{}, 241) + pointType + TextDecoder.decode(new byte[]{}, 215) + pointData);
        AnalyticsManager.sharedInstance().event(pointType, pointData);
    }

    public void pay(double orderId, double amount, int type) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.pay(orderId, amount, type);
        }
    }

    public void pay(double orderId, String orderName, int orderNum, double amount, int type) {
        for (AnalyticsProvider plugin : plugins) {
            plugin.pay(orderId, orderName, orderNum, amount, type);
        }
    }

    public int queryAdTypeDisPlayCount(String key) {
        return AnalyticsManager.sharedInstance().getIntSetting(key);
    }

    public int queryAdTypeDisPlayIgnoreAdOutsideCount(String key) {
        return AnalyticsManager.sharedInstance().getInt(key);
    }

    public long queryEventTriggerNewTime(String key) {
        return AnalyticsManager.sharedInstance().getLong(key);
    }

    public void registerMonitorEvent(ArrayList<String> key) {
        AnalyticsManager.sharedInstance().setActivityList(key);
    }

    public void setActiveFlag(int flag) {
        activeFlag = flag;
        AnalyticsManager.sharedInstance().setLogLevel(activeFlag);
    }

    public void setAppointEventListener(AnalyticsManager.EventListener listener) {
        AnalyticsManager.sharedInstance().addListener(listener);
    }
}
