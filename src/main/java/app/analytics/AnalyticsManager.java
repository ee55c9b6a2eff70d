/*
 * Sends events, observers and handlers through the shared TrackerCore, and drives its own map of
 * Tracker objects together through stop, pause, resume and a main-activity start hook. Separately,
 * recordCustomEvent keeps each event's total count and last time in MmkvPrefs storage, keeps a
 * count for the current run in memory, and passes the event to the registered listeners. A
 * monitored-event list filters which events reach those listeners. The instance comes from
 * BaseManager through sharedInstance.
 */
package app.analytics;

import android.app.Activity;
import android.text.TextUtils;

import com.lur.obf.StringObfuscator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.sdk.analytics.tracker.TrackerCore;
import app.dispatch.resolve.KeyValueCallback;
import app.sdk.analytics.tracker.callback.TrackerObserver;
import app.sdk.common.info.config.AppInfo;
import app.sdk.common.base.manager.BaseManager;
import app.sdk.common.base.util.Logger;
import app.sdk.common.base.util.LogUtil;
import app.lib.text.codec.strings.StringDecoder;
import app.util3.MmkvPrefs;

public class AnalyticsManager extends BaseManager {
	public static final int STATE_IDLE = 0, STATE_RUNNING = 1, STATE_PAUSED = 2;

	/**
	 * Trackers keyed by int; the stop, pause, resume and main-activity loops all walk its values.
	 */
	private final HashMap<Integer, Tracker> trackers = new HashMap<>();
	private HashMap<Integer, EventListener> eventListeners = new HashMap<>();

	public static final int STATE_UNKNOWN = -1;
	public Callback callback;

	public interface Callback {
		void run();
	}

    public AnalyticsManager() {
		super();
		new HashMap<>();
    }
    
	public static AnalyticsManager sharedInstance() {
		return (AnalyticsManager) getInstance(AnalyticsManager.class);
	}
    
	public interface EventListener {
		void onEvent(String event, Map<String, String> parameters);
	}
  
	public void setLogLevel(int logLevel) {
		LogUtil.putInt(StringObfuscator.decode(new byte[0], 173), logLevel);
    }

    public void addListener(EventListener listener) {
		putListener(0, listener);
	}

	/**
	 * A listener under an existing key replaces the earlier one, so a second addListener call
	 * (always key 0) drops the first listener.
	 */
	public void putListener(int key, EventListener listener) {
		eventListeners.put(key, listener);
	}

	public void init() {
		TrackerCore.getInstance().init();
	}

	public void addObserver(TrackerObserver observer) {
		TrackerCore.getInstance().addObserver(observer);
	}

	public void stopTrackers() {
		// With no trackers registered, no tracker method is called.
		if (trackers.size() > 0) {
			for (Tracker t : trackers.values()) {
				t.stop();
			}
		}
	}

	public void event(String event, HashMap<String, String> parameters) {
		TrackerCore.getInstance().sendEvent(event, parameters);
	}

	public void pauseTrackers() {
		if (trackers.size() > 0) {
			for (Tracker t : trackers.values()) {
				t.pause();
			}
		}
	}

	public void resumeTrackers() {
		if (trackers.size() > 0) {
			for (Tracker t : trackers.values()) {
				t.resume();
			}
		}
	}

	public void setCallback(Callback cb) {
		this.callback = cb;
	}

	public void onActivityStarted(Activity activity) {
		if (activity != null) {
			// Only the app's main activity triggers the trackers; TextUtils.equals also counts two
			// nulls as equal.
			if(TextUtils.equals(activity.getLocalClassName(), AppInfo.getInstance().getMainActivityName())) {
				if(trackers.size() > 0) {
					Logger.log(StringObfuscator.decode(new byte[0], 32), StringDecoder.decode(new byte[0], 151));
					for (Tracker t : trackers.values()) {
						t.onMainActivityStarted();
					}
				}
			}
		}
	}

	public void registerEventHandler(String event, KeyValueCallback callback) {
		TrackerCore.getInstance().registerEventHandler(event, callback);
	}

	private static final String KEY_COUNT = "event_count_";
	private static final String KEY_TIME = "event_time_";
	private final HashMap<String, Integer> sessionCounts = new HashMap<>();
	private final ArrayList<String> monitoredEvents = new ArrayList<>();

	/** Counts one custom event (in all and in this run), keeps its time, and tells the event listeners. */
	public void recordCustomEvent(String event, HashMap<String, String> parameters) {
		// Total count is read from storage and written back plus one, so a stored 4 becomes 5 and
		// survives restarts.
		MmkvPrefs.putInt3(KEY_COUNT + event, getIntSetting(event) + 1);
		MmkvPrefs.putLong3(KEY_TIME + event, System.currentTimeMillis());
		// The in-memory per-run count is updated under a lock on the map itself.
		synchronized (sessionCounts) {
			sessionCounts.put(event, getInt(event) + 1);
		}
		for (EventListener listener : eventListeners.values()) {
			// An empty monitored list lets every event through; with ["login"] set, "purchase" is
			// still counted but reaches no listener.
			if (monitoredEvents.isEmpty() || monitoredEvents.contains(event)) {
				listener.onEvent(event, parameters);
			}
		}
	}

	/** Whether the event was ever recorded. */
	public boolean getBooleanSetting(String event) {
		// True once the stored total is at least 1.
		return getIntSetting(event) > 0;
	}

	/** How often the event was recorded in all. */
	public int getIntSetting(String event) {
		return MmkvPrefs.getInt3(KEY_COUNT + event, 0);
	}

	/** How often the event was recorded since the app started. */
	public int getInt(String event) {
		Integer count = sessionCounts.get(event);
		// Events not seen in this run have no entry and read as 0.
		return count != null ? count : 0;
	}

	/** When the event was last recorded (ms), 0 if never. */
	public long getLong(String event) {
		return MmkvPrefs.getLong3(KEY_TIME + event, 0L);
	}

	/** The events the listeners hear of; empty means all. */
	public void setActivityList(ArrayList<String> events) {
		// Clearing first makes each call replace the list; a null argument leaves it empty, which
		// means all events.
		monitoredEvents.clear();
		if (events != null) {
			monitoredEvents.addAll(events);
		}
	}
}
