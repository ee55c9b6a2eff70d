/*
 * Initializes the GDT ad SDK for a given app id, using the application held by the layer manager.
 * A static flag guards the setup so that it runs at most once. After starting the SDK it sets the
 * multi-process flag and the hostname verifier on the shared SSL socket factory.
 */
package ad.banner.view2;

import com.mv.bl.StringDecoder;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import app.util3.LogHelper;
import ad.bridge.AdLayerManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class AdSdkInitializer {
	
	/**
	 * Set to true on the first call that has a non-null app id and never reset, so any later call
	 * only logs, whatever app id it passes.
	 */
	private static boolean initialized = false;


	public static void initAdSdk(String appId) {
		LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 206),
				app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 90) + appId);
		LogHelper.debugWithTrace(
				app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 22),
				StringDecoder.decodeString(new byte[]{}, 9) + initialized);
		// the SDK is set up only once, and only when an app id is given
		if (!initialized && appId != null) {
			// initWithoutStart has to come before start. Start reports its result only through the
			// listener, which just logs, so the flag below is set even if start fails.
			GDTAdSdk
					.initWithoutStart(AdLayerManager.getInstance().getApplication(),
							appId);
			GDTAdSdk.start(new GDTAdSdk.OnStartListener() {

				@Override
				public void onStartSuccess() {
					LogHelper.debugWithTrace(
							app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 139),
							StringDecoder.decodeString(new byte[]{}, 88));
				}

				@Override
				public void onStartFailed(Exception e) {
					LogHelper.logDebugWithThrowable(StringDecoder.decodeString(new byte[]{}, 142),
							app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 98),
							e);
				}
			});

			MultiProcessFlag.setMultiProcess(true);
			SSLSocketFactory.getSocketFactory().setHostnameVerifier(
					SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			initialized = true;
		}
	}
}
