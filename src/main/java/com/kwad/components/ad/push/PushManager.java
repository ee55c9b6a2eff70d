/*
 * Tracks ad components and proxy components so that queued push ads are shown only when the app is
 * idle. attachAd subscribes this singleton to an ad's lifecycle; each created ad is recorded, and
 * eligible ones get a PushTask that starts prefetching its push ad. When an ad is destroyed, every
 * task is asked to schedule a delayed show. When a push-style ad or the last proxy goes away,
 * refreshState asks every task to retry. isIdle combines both weak maps, and PushTask checks it
 * again just before showing.
 */
package com.kwad.components.ad.push;

import com.kwad.components.core.internal.api.AdComponent;
import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.proxy.ProxyComponent;
import com.kwad.components.core.proxy.ProxyLifecycleListener;
import com.kwad.components.core.proxy.ProxyLifecycleManager;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;

import app.codec.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class PushManager implements AdLifecycleListener {
	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly built
	 * instance.
	 */
	private static volatile PushManager instance;
	/**
	 * Shared dummy value, because both maps are used only as weak sets of keys.
	 */
	private static final Object placeholder = new Object();
	/**
	 * Weak keys let a collected component drop out without onAdDestroyed, so isIdle stops counting
	 * it.
	 */
	private Map<AdComponent, Object> registeredAds;
	private List<PushTask> pushTasks;
	/**
	 * Ad style codes that count as push-style for isIdle; filled once in the constructor.
	 */
	private Set<Integer> pushAdStyles;
	private ProxyLifecycleListener proxyListener;
	private Map<ProxyComponent, Object> activeProxies;

	private PushManager() {
		this.pushAdStyles = new HashSet();
		this.pushTasks = new ArrayList();
		this.registeredAds = new WeakHashMap();
		this.activeProxies = new WeakHashMap();
		this.proxyListener =
				new ProxyLifecycleListener() {
					@Override
					public final void onCreated(ProxyComponent proxy) {
						super.onCreated(proxy);
						activeProxies.put(proxy, placeholder);
					}

					@Override
					public final void onDestroyed(ProxyComponent proxy) {
						super.onDestroyed(proxy);
						activeProxies.remove(proxy);
						// Only the removal of the last active proxy can make the manager idle, so
						// earlier removals skip the refresh.
						if (!activeProxies.isEmpty()) { return;	} 
						refreshState();
					}

					@Override
					public final void onDestroy(Object obj) {
						onDestroyed((ProxyComponent) obj);
					}

					@Override
					public final void onCreate(Object obj) {
						onCreated((ProxyComponent) obj);
					}
				};
		// The listener is registered once, when the singleton is built, and is not removed in the
		// shown code.
		ProxyLifecycleManager.getInstance().addListener(proxyListener);
		pushAdStyles.add(2);
		pushAdStyles.add(3);
		pushAdStyles.add(13);
		pushAdStyles.add(6);
	}

	private boolean isPushAdTemplate(AdTemplate ad) {
		if (ad == null) {
			return false;
		}
		int adStyle = ad.adStyle;
		return pushAdStyles.contains(adStyle);
	}

	public static PushManager getInstance() {
		if (instance == null) {
			synchronized (PushManager.class) {
				if (instance == null) {
					instance = new PushManager();
				}
			}
		}
		return instance;
	}

	private synchronized void refreshState() {
		boolean idle = isIdle();
		Log2.debug(StringDecoder.decode(new byte[]{}, 86),
				new StringBuilder(StringDecoder.decode(new byte[]{}, 249)).append(idle).toString());
		// When not idle, nothing is retried here; a later ad or proxy destruction calls this
		// again.
		if (idle) {
			Iterator iterator = pushTasks.iterator();
			while (true) {
				if (!iterator.hasNext()) {
					break;
				}
				((PushTask) iterator.next()).postDelayedRetry();
			}
		}
	}

	private void registerAd(AdComponent impl) {
		registeredAds.put(impl, placeholder);
		// Every created ad is recorded, which affects isIdle, but only ads that support push and
		// whose ad info allows it get a prefetching task.
		if (!isPushEligible(impl)) { return;	} 
		PushTask pushTask = new PushTask(impl);
		pushTask.loadPushAd();
		pushTasks.add(pushTask);
	}

	private static boolean isPushEligible(AdComponent impl) {
		return impl.supportPushAd()
				&& AdInfoHelper.isAdPushAllowed(AdInfoHelper2.getAdInfo(impl.getAdTemplate()));
	}

	@Override
	public final void onAdCreated(AdComponent impl) {
		registerAd(impl);
	}

	@Override
	public final void onAdDestroyed(AdComponent impl) {
		// Unregistering first lets tasks schedule their show while this manager is still
		// listening; detaching afterwards stops further callbacks.
		unregisterAd(impl);
		detachAd(impl);
	}

	// Idle when no push-style ad is registered and no proxy is active
	public final synchronized boolean isIdle() {
		for (AdComponent impl : registeredAds.keySet()) {
			if (isPushAdTemplate(impl.getAdTemplate())) {
				return false;
			}
		}
		return activeProxies.isEmpty();
	}

	public final void attachAd(AdComponent impl) {
		if (impl == null) {
			return;
		}
		impl.addLifecycleListener(this);
	}

	private void unregisterAd(AdComponent impl) {
		// Removed before the refresh below so the destroyed ad no longer counts against isIdle.
		registeredAds.remove(impl);
		for (PushTask pushTask : pushTasks) {
			// Each task compares templates and ignores ads that are not its own.
			pushTask.scheduleShow(impl);
		}
		if (isPushAdTemplate(impl.getAdTemplate())) {
			refreshState();
		}
	}

	public final void detachAd(AdComponent impl) {
		if (impl == null) {
			return;
		}
		impl.removeLifecycleListener(this);
	}

	public final void removeTask(PushTask task) {
		if (task == null) {
			return;
		}
		pushTasks.remove(task);
	}
}
