/*
 * Routes downloads to one shared AdHttpProxy, chosen on first use from the ConfigService setting:
 * the factory-created proxy when the setting is enabled, DefaultHttpProxy otherwise.
 * downloadToStream turns any exception from the proxy into a false return and stores its message
 * in the caller's DownloadResult.
 */
package com.kwad.sdk.core.network.http;

import com.kwad.framework.global.AdGlobalConfig;
import com.kwad.sdk.AdProxyFactory;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.network.proxy.AlternativeHttpProxy;
import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import app.codec.strings.runtime.bytes.StringDecoder;
import app.logging.facade.LogManager;

import java.io.OutputStream;

public final class ProxyDownloader {
	/**
	 * Set on the first download and never reset, so a later change to the config setting does not
	 * switch proxies.
	 */
	private static AdHttpProxy adProxy;

	/**
	 * A missing ConfigService counts as disabled.
	 */
	private static boolean isProxyEnabled() {
		ConfigService configService = ServiceProvider.get(ConfigService.class);
		return configService != null ? configService.isProxyEnabled() : false;
	}

	/**
	 * Returns true once the proxy call finishes without throwing. On an exception,
	 * downloadResult.msg gets the exception message, which can be null, and false is returned.
	 */
	public static boolean downloadToStream(String downloadUrl, OutputStream outputStream, DownloadResult downloadResult, long limitSize, boolean followRedirect, AdHttpResponseListener listener) {
		boolean proxyEnabled = isProxyEnabled();
		AdHttpProxy httpProxy = adProxy;
		// The proxy is created once and then reused
		if (httpProxy == null) {
			Log2.debug(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 89), new StringBuilder(StringDecoder.decodeString(new byte[]{}, 0)).append(proxyEnabled).toString());
			httpProxy = proxyEnabled ? AdProxyFactory.createHttpProxy() : new DefaultHttpProxy();
			adProxy = httpProxy;
		}

		if (AdGlobalConfig.isDebug) {
			if (httpProxy instanceof AlternativeHttpProxy) {
				Log2.debug(StringDecoder.decodeString(new byte[]{}, 236), com.mv.bl.StringDecoder.decodeString(new byte[]{}, 33));
			} else {
				Log2.debug(StringDecoder.decodeString(new byte[]{}, 238), StringDecoder.decodeString(new byte[]{}, 247));
			}
		}

		try {
			Log2.debug(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 156), new StringBuilder(StringDecoder.decodeString(new byte[]{}, 181)).append(limitSize).append(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 28)).append(downloadUrl).toString());
			httpProxy.downloadUrlToStream(downloadUrl, outputStream, limitSize, followRedirect, listener);
			return true;
		} catch (Exception e) {
			Log2.debug(StringDecoder.decodeString(new byte[]{}, 57), LogManager.getStackTraceString(e));
			downloadResult.msg = e.getMessage();
			return false;
		}
	}

	/**
	 * Carries the failure message written by downloadToStream. It is left untouched when the
	 * download succeeds.
	 */
	public final static class DownloadResult {
		public String msg;
	}
}
