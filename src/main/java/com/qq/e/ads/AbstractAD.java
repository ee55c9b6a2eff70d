/*
 * Base class for ad loaders whose concrete ad object is a delegate made by a factory. loadAd and
 * loadAdWithExtra validate their input, and startLoad then checks the manager's readiness.
 * requestAd checks the context, fetches the factory on a background executor, and posts to the
 * main thread, where the subclass's createDelegate runs followed by onDelegateReady or an error.
 * Every error goes through notifyError, so onError always runs on the main thread. Polling
 * isLoaded during the first load in the process starts a timer, and reportLoadDuration stores the
 * elapsed time in global settings.
 */
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.mv.bl.StringDecoder;
import com.qq.e.comm.a;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import stringguard.runtime.common.codec.core.StringCipher;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract AD class
 * 
 * 
 * @param <T>ADDelegate
 */
public abstract class AbstractAD<T> {
	public T adDelegate;
	/**
	 * fetchRequested is set as soon as startLoad runs, and adRequested only once requestAd passes
	 * its context check; isReady needs both.
	 */
	public volatile boolean fetchRequested, adRequested = false;

	/**
	 * Static and shared by all instances, so only one isLoaded call per process ever records a
	 * start time.
	 */
	public static final AtomicBoolean sFirstLoadFlag = new AtomicBoolean(true);
	/**
	 * -1 means no start time was recorded, and reportLoadDuration skips any value that is not
	 * positive.
	 */
	public volatile long loadStartTime = -1;
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Set on every outcome of delegate creation, success or error, which ends the timing window in
	 * isLoaded.
	 */
	public volatile boolean loadFinished = false;

	public abstract T createDelegate(Context context,
			POFactory poFactory, String appId, String posId, String extra);

	public abstract void onDelegateReady(T delegate);

	public abstract void onError(int errorCode);

	public final void startLoad(final Context context,
			final String posId, final String extra) {
		fetchRequested = true;
		// When d() fails the load stops with error 2003 and adRequested stays false.
		if (com.qq.e.comm.managers.a.b().d()) {
			requestAd(context, com.qq.e.comm.managers.a.b().a(), posId, extra);
		} else {
			notifyError(2003);
		}
	}

	public final void requestAd(final Context context, final String appId,
			final String posId, final String extra) {
		// If a.a(context) fails, error 4002 is sent and nothing is queued on the executor.
		if (!a.a(context)) {
			GDTLogger.e(StringCipher.decode(new byte[] {}, 217));
			notifyError(4002);
			return;
		}
		adRequested = true;
		// Only the factory lookup runs on the executor thread; createDelegate and the callbacks
		// run on the main thread through mainHandler.
		com.qq.e.comm.managers.a.g.execute(new Runnable() {
			public void run() {
				try {
					final POFactory poFactory = com.qq.e.comm.managers.a.b().c()
							.getPOFactory();
					mainHandler.post(new Runnable() {
						public void run() {
							try {
								if (poFactory != null) {
									adDelegate = createDelegate(context, poFactory,
											appId, posId, extra);
									loadFinished = true;
									if (adDelegate == null) {
										notifyError(200103);// 开放sdk工厂返回了一个空的代理ad
									} else {
										// The duration is stored before onDelegateReady, so it is
										// already in the settings when the subclass receives the
										// delegate.
										reportLoadDuration();
										onDelegateReady(adDelegate);
									}
								} else {
									loadFinished = true;
									notifyError(200102);// 开放sdk工厂实例为空
								}
							} catch (Throwable e) {
								GDTLogger.e(StringDecoder.decodeString(new byte[] {}, 214),
										e);
								loadFinished = true;
								notifyError(2001);// 运行时错误
							}
						}
					});
				} catch (Throwable e) {
					GDTLogger
							.e(StringDecoder.decodeString(new byte[] {},
									224),
									e);
					loadFinished = true;
					notifyError(200102);// 运行时错误
				}
			}
		});
	}

	/**
	 * Example: the first call in the process comes at 1000 ms of elapsed time while loading, and
	 * the delegate is ready at 1500 ms, so reportLoadDuration stores 500.
	 */
	public final boolean isLoaded() {
		if (!loadFinished) {
			if (sFirstLoadFlag.compareAndSet(true, false)) {
				loadStartTime = SystemClock.elapsedRealtime();
			}
		}
		return loadFinished;
	}

	public final void reportLoadDuration() {
		// Nothing is stored if isLoaded was not polled during the load, and any failure in putOpt
		// is ignored.
		if (loadStartTime > 0) {
			try {
				GlobalSetting
						.getSettings()
						.putOpt(
								StringCipher.decode(
										new byte[] {}, 224),
								SystemClock.elapsedRealtime() - loadStartTime);
			} catch (Throwable e) {
			}
		}
	}

	public final void loadAd(Context context, String posId) {
		if (context == null || TextUtils.isEmpty(posId)) {
			GDTLogger
					.e(StringDecoder
							.decodeString(new byte[] {}, 141));
			notifyError(2001);
			return;
		}
		startLoad(context, posId, "");
	}

	public final void loadAdWithExtra(Context context, String posId,
			String extra) {
		// Here extra must also be non-empty, whereas loadAd passes an empty string instead.
		if (context == null || TextUtils.isEmpty(posId)
				|| TextUtils.isEmpty(extra)) {
			GDTLogger
					.e(StringDecoder.decodeString(new byte[] {}, 55));
			notifyError(2001);
			return;
		}
		startLoad(context, posId, extra);
	}

	public final void notifyError(final int errorCode) {
		// onError is called directly when already on the main thread and posted there otherwise,
		// so subclasses always receive it on the main thread.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			onError(errorCode);
		} else {
			mainHandler.post(new Runnable() {
				public void run() {
					onError(errorCode);
				}
			});
		}
	}

	public final boolean isReady() {
		// This becomes true once requestAd passes its checks, even if creating the delegate later
		// fails.
		return fetchRequested && adRequested;
	}

	public final void logError(String reason) {
		// getSimpleName returns the runtime subclass name, so the log line shows which ad type
		// reported the reason.
		String errorMessage = StringDecoder.decodeString(new byte[] {}, 168)
				+ reason
				+ StringCipher.decode(new byte[] {}, 115);
		GDTLogger.e(getClass().getSimpleName() + errorMessage);
	}
}
