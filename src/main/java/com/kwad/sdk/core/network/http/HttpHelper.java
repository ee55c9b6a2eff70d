/*
 * Static helpers that open an HttpURLConnection for a URL, pass it to ConnectionWrapper, apply
 * caller headers and fixed request properties, and fill an HttpResponse with status and body.
 * doGet goes through doRequest, and both doPost overloads build a string body (form pairs or JSON
 * text) and go through doRequestWithBody. In either path an Exception is folded into the response
 * by handleError rather than thrown. downloadUrlToStream instead streams a response while
 * reporting start, progress and end to an AdHttpResponseListener, and lets IOExceptions reach its
 * caller.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.framework.base.FrameworkConfig;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.network.ConnectionInit;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ExceptionUtils;

import app.codec.strings.runtime.bytes.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class HttpHelper {
	/**
	 * For any Exception this returns the response instead of throwing. statusCode and code both
	 * start as the HTTP status, and handleError overwrites code and body on failure. Caller
	 * headers are applied before the fixed request method and property, so a map entry with that
	 * property's key is replaced. ConnectionInit.init runs only when checkNetwork is true.
	 */
	public static HttpResponse doRequest(String url, Map<String, String> headers, boolean mustGetBody, boolean checkNetwork) {
		HttpURLConnection connection = null;
		InputStream inputStream = null;
		HttpResponse response = new HttpResponse();

		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			ConnectionWrapper.wrapHttpURLConnection(connection);
			applyHeaders(connection, headers);
			connection.setRequestMethod(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 40));
			connection.setRequestProperty(StringDecoder.decodeString(new byte[]{}, 100), com.mv.bl.StringDecoder.decodeString(new byte[]{}, 15));
			if (checkNetwork) {
				ConnectionInit.init(connection);
			}

			// getResponseCode sends the request. When mustGetBody is false no stream is read and
			// body ends as an empty string.
			int code = connection.getResponseCode();
			response.statusCode = code;
			response.code = code;
			StringBuilder bodyBuilder = new StringBuilder();
			if (mustGetBody) {
				inputStream = connection.getInputStream();
				byte[] buffer = new byte[1024];
				int readLen;
				while ((readLen = inputStream.read(buffer)) != -1) {
					// Each chunk of up to 1024 bytes becomes a separate String in the platform
					// default charset.
					bodyBuilder.append(new String(buffer, 0, readLen));
				}
			}

			response.body = bodyBuilder.toString();
		} catch (Exception e) {
			handleError(response, e);
		} finally {
			IoUtils.disconnectQuietly(connection);
			IoUtils.closeQuietly(inputStream);
		}

		return response;
	}

	/**
	 * Header names are lower-cased and compared to a decoded constant, and the first value of a
	 * matching header is parsed. A null key, such as the status line entry, is skipped, and an
	 * unparsable value moves on to later entries. The result is -1 when nothing parses.
	 */
	private static long getContentLength(HttpURLConnection connection) {
		String contentLength = com.mv.bl.StringDecoder.decodeString(new byte[]{}, 175);

		for (Map.Entry<String, List<String>> headerField : connection.getHeaderFields().entrySet()) {
			String key = headerField.getKey();
			if (key != null && contentLength.equals(key.toLowerCase())) {
				try {
					return Long.parseLong(headerField.getValue().get(0));
				} catch (Throwable ignore) {
				}
			}
		}

		return -1L;
	}

	public static HttpResponse doGet(String url, Map<String, String> headers) {
		return doRequest(url, headers, true, true);
	}

	/**
	 * Each entry becomes the key, a decoded separator, the URL-encoded value and a decoded
	 * terminator. With null params or an empty map the body stays null, and doRequestWithBody then
	 * writes nothing.
	 */
	public static HttpResponse doPost(String url, Map<String, String> headers, Map<String, String> params) {
		String body = null;
		if (params != null) {
			StringBuilder bodyBuilder = new StringBuilder();
			for (Map.Entry<String, String> param : params.entrySet()) {
				String value = encode(param.getValue());
				bodyBuilder.append(param.getKey()).append(StringDecoder.decodeString(new byte[]{}, 180)).append(value).append(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 60));
			}
			// Drop the trailing separator
			if (bodyBuilder.length() > 0) {
				// Only one character is removed, so the terminator appended above must be exactly
				// one character long.
				body = bodyBuilder.substring(0, (bodyBuilder.length() - 1));
			}
		}

		return doRequestWithBody(url, headers, body, false);
	}

	/**
	 * Reaching the end returns true. An IOException from connecting or reading propagates after
	 * the finally block closes the streams and disconnects. The sign of limitSize picks the mode:
	 * positive reads and counts without writing to outputStream, negative copies the body through
	 * a buffered wrapper, and zero reads no body before notifying the end.
	 */
	public static boolean downloadUrlToStream(String downloadUrl, OutputStream outputStream, long limitSize, boolean followRedirect, AdHttpResponseListener listener) throws IOException {
		BufferedInputStream bufferedInputStream = null;
		BufferedOutputStream bufferedOutputStream = null;
		HttpURLConnection httpURLConnection = null;

		boolean success;
		try {
			httpURLConnection = (HttpURLConnection) new URL(downloadUrl).openConnection();
			ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
			AdHttpResponseHelper.notifyResponseStart(listener);
			httpURLConnection.setRequestProperty(StringDecoder.decodeString(new byte[]{}, 155), com.mv.bl.StringDecoder.decodeString(new byte[]{}, 132));
			// Connecting may take up to 10 seconds and each read up to 120 seconds.
			httpURLConnection.setConnectTimeout(10000);
			httpURLConnection.setReadTimeout(120000);
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setDoInput(true);
			if (followRedirect) {
				httpURLConnection.setRequestProperty(StringDecoder.decodeString(new byte[]{}, 79), com.mv.bl.StringDecoder.decodeString(new byte[]{}, 54));
			} else {
				httpURLConnection.setRequestProperty(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 220), StringDecoder.decodeString(new byte[]{}, 145));
			}

			httpURLConnection.setRequestProperty(StringDecoder.decodeString(new byte[]{}, 223), com.mv.bl.StringDecoder.decodeString(new byte[]{}, 223));
			ConnectionInit.init(httpURLConnection);
			// Reading the header fields makes the connection send the request. The length found
			// here, or -1, is the total passed with every progress call.
			long contentLength = getContentLength(httpURLConnection);
			bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
			int readBytes;
			long totalRead;
			if (limitSize > 0L) {
				// Read without writing until more than limitSize bytes have arrived
				byte[] buffer = new byte[1024];
				totalRead = 0L;

				do {
					readBytes = bufferedInputStream.read(buffer);
					if (readBytes == -1) {
						break;
					}

					totalRead += (long) readBytes;
					AdHttpResponseHelper.notifyResponseProgress(listener, totalRead, contentLength);
				} while (totalRead <= limitSize);
			} else if (limitSize < 0L) {
				// No limit: copy the whole response until the listener asks to stop
				if (outputStream != null) {
					bufferedOutputStream = new BufferedOutputStream(outputStream);
				}

				byte[] buffer = new byte[1024];
				totalRead = 0L;

				while (true) {
					readBytes = bufferedInputStream.read(buffer);
					if (readBytes == -1) {
						break;
					}

					if (bufferedOutputStream != null) {
						bufferedOutputStream.write(buffer, 0, readBytes);
					}

					totalRead += (long) readBytes;
					// A true return from notifyResponseProgress stops copying early. The bytes
					// already written are still flushed, and the method still returns true.
					if (AdHttpResponseHelper.notifyResponseProgress(listener, totalRead, contentLength)) {
						break;
					}
				}

				if (bufferedOutputStream != null) {
					bufferedOutputStream.flush();
				}
			}

			AdHttpResponseHelper.notifyResponseEnd(listener);
			success = true;
		} finally {
			IoUtils.closeQuietly(bufferedOutputStream);
			IoUtils.closeQuietly(bufferedInputStream);
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}

		}

		return success;
	}

	/**
	 * Null or empty input gives an empty string, and so does a charset the runtime rejects, so a
	 * form value never adds the text null.
	 */
	private static String encode(String config) {
		if (TextUtils.isEmpty(config)) {
			return "";
		} else {
			try {
				return URLEncoder.encode(config, StringDecoder.decodeString(new byte[]{}, 77));
			} catch (UnsupportedEncodingException unsupportedEncodingException) {
				Log2.printStackTrace(unsupportedEncodingException);
				return "";
			}
		}
	}

	/**
	 * A null JSONObject gives a null body, so nothing is written.
	 */
	public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject jsonObject) {
		return doRequestWithBody(url, headers, jsonObject != null ? jsonObject.toString() : null, true);
	}

	/**
	 * Nothing happens when either argument is null. Each entry replaces any value already set for
	 * the same key.
	 */
	private static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
		if (headers != null && connection != null) {
			Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				connection.setRequestProperty(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Caller headers are applied after the property chosen by isJson and after ConnectionInit, so
	 * they can override both. Connect and read timeouts are 5 seconds each. The body is read only
	 * for status 200, and any other status leaves body unset while code holds the status.
	 */
	private static HttpResponse doRequestWithBody(String url, Map<String, String> headers, String body, boolean isJson) {
		HttpURLConnection connection = null;
		OutputStream outputStream = null;
		HttpResponse response = new HttpResponse();

		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			ConnectionWrapper.wrapHttpURLConnection(connection);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 52));
			if (isJson) {
				connection.setRequestProperty(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 7), StringDecoder.decodeString(new byte[]{}, 127));
			} else {
				connection.setRequestProperty(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 22), StringDecoder.decodeString(new byte[]{}, 20));
			}

			ConnectionInit.init(connection);
			applyHeaders(connection, headers);
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setUseCaches(false);
			// The connection is opened before the output stream. The body is written as bytes in
			// the platform default charset.
			connection.connect();
			if (!TextUtils.isEmpty(body)) {
				outputStream = connection.getOutputStream();
				outputStream.write(body.getBytes());
				outputStream.flush();
			}

			int code = connection.getResponseCode();
			response.code = code;
			response.statusCode = code;
			if (code == 200) {
				response.body = readBody(connection.getInputStream());
			}
		} catch (Exception e) {
			handleError(response, e);
		} finally {
			IoUtils.disconnectQuietly(connection);
			IoUtils.closeQuietly(outputStream);
		}

		return response;
	}

	/**
	 * statusCode keeps a status already received and is -1 when code is still 0, because the
	 * failure came before getResponseCode. code and body are replaced by NetworkError values:
	 * TIMEOUT for SocketTimeoutException, otherwise UNKNOWN with a decoded separator and the
	 * exception text appended. Example: in doRequest, a 500 status followed by a failing
	 * getInputStream keeps statusCode 500 but sets code to the UNKNOWN error code.
	 */
	private static void handleError(@NonNull HttpResponse response, Exception exception) {
		int code = response.code;
		response.statusCode = code == 0 ? -1 : code;
		response.exception = exception;
		if (exception instanceof SocketTimeoutException) {
			response.code = NetworkError.TIMEOUT.errorCode;
			response.body = NetworkError.TIMEOUT.msg;
		} else {
			response.code = NetworkError.UNKNOWN.errorCode;
			response.body = NetworkError.UNKNOWN.msg + com.mv.bl.StringDecoder.decodeString(new byte[]{}, 223) + ExceptionUtils.throwableToString(exception);
		}

		if (FrameworkConfig.isDebug) {
			Log2.printStackTraceOnly(exception);
		}
	}

	/**
	 * Returns null when reading fails, and the stream is closed either way.
	 */
	private static String readBody(InputStream inputStream) {
		String body;
		try {
			body = StreamUtils.readString(inputStream);
		} catch (IOException e) {
			body = null;
			Log2.printStackTraceOnly(e);
		} finally {
			IoUtils.closeQuietly(inputStream);
		}

		return body;
	}
}
