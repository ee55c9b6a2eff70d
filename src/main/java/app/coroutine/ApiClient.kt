/*
 * Builds OkHttp clients and Retrofit services, and unwraps encrypted JSON responses. buildClient
 * sets up a builder with one shared dispatcher, a 10 MB disk cache, a header interceptor, timeouts
 * and body logging, then hands it to an optional caller hook. buildRetrofit wraps a client with
 * RxJava3, Gson and coroutine support. getClient keeps one client per pair of redirect and
 * cache-control flags, so createCachedService reuses clients while createService builds a new one
 * on every call. decryptPayload stands apart from the client setup and works only on response text
 * it is given.
 */
package app.coroutine

import android.os.Build
import androidx.collection.ArrayMap
import app.activitytracker.AppSessionManager
import app.coroutine.call.adapter.CoroutineAdapterFactory
import app.analytics.asset.AesCipher
import app.crypto.aes.AppHolder
import app.core.util.network.AdManager as NetworkHelper
import app.log.TagLogger
import app.resource.Consumer2
import com.mv.bl.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    // Used as both key and IV when decrypting response payloads.
    private val CONFIG_VALUE: String = app.codec.strings.ByteStringDecoder.decodeString(
        byteArrayOf(),
        101
    )

    /**
     * Keys look like "true:false", so there are at most four entries. ArrayMap is not thread-safe,
     * so it is only touched inside the synchronized getClient.
     */
    private val clientCache = ArrayMap<String, OkHttpClient>()

    /**
     * Created on the first buildClient call; every client built here queues its calls through this
     * one dispatcher, so its concurrency limits are shared.
     */
    private val dispatcherLazy by lazy { Dispatcher() }

    // Replaces the encrypted field of a JSON response with its decrypted array or object.
    @Throws(JSONException::class)
    fun decryptPayload(response: String): String {
        // An empty string, or JSON without the marker field, is returned unchanged; text that is
        // not valid JSON throws JSONException from the JSONObject constructor.
        if (response.isNotEmpty()) {
            val jsonResponse = JSONObject(response)
            if (jsonResponse.has(
                    app.codec.strings.ByteStringDecoder.decodeString(
                        byteArrayOf(),
                        96
                    )
                )) {
                val encryptedHexData =
                    jsonResponse.getString(StringDecoder.decode(byteArrayOf(), 75))
                // An empty hex value also falls through to return the original response.
                if (encryptedHexData.isNotEmpty()) {
                    var decryptedJson =
                        AesCipher.decrypt(encryptedHexData, CONFIG_VALUE, CONFIG_VALUE)
                    // The prefix check picks a JSONArray or a JSONObject parse, and put overwrites
                    // any existing value under that key. The variable ends up holding the whole
                    // re-serialized response rather than the decrypted text, and a bad parse
                    // throws JSONException.
                    decryptedJson = if (decryptedJson.startsWith(StringDecoder.decode(byteArrayOf(), 5))) {
                        jsonResponse.put(
                            StringDecoder.decode(byteArrayOf(), 87),
                            JSONArray(decryptedJson)
                        )
                        jsonResponse.toString()
                    } else {
                        jsonResponse.put(
                            StringDecoder.decode(byteArrayOf(), 246),
                            JSONObject(decryptedJson)
                        )
                        jsonResponse.toString()
                    }
                    return decryptedJson
                }
            }
        }
        return response
    }

    /**
     * Builds an OkHttpClient with the shared dispatcher, disk cache, timeouts and
     * logging; [addAddons] may further customize the builder.
     */
    fun buildClient(addAddons: Consumer2<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(getDispatcher())

        // The system proxy is bypassed only while the session manager reports disabled; otherwise
        // OkHttp's default selector applies.
        if (!AppSessionManager.getInstance().isEnabled()) {
            builder.proxySelector(NoProxySelector())
        }

        val cacheDir = File(AppHolder.getContext().cacheDir, StringDecoder.decode(byteArrayOf(), 77))
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        val cacheSize = 10L * 1024L * 1024L
        builder.cache(Cache(cacheDir, cacheSize))

        // The value is a prefix plus the SDK level and ";", so on API 33 it ends in "33;".
        builder.addInterceptor(
            HeaderInterceptor(
                app.codec.strings.ByteStringDecoder.decodeString(
                    byteArrayOf(),
                    25
                ) + Build.VERSION.SDK_INT + ";"
            )
        )
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(300L, TimeUnit.SECONDS)
        builder.readTimeout(300L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)

        // BODY level logs full request and response bodies.
        val logging = HttpLoggingInterceptor(HttpLogger())
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(logging)

        // Runs last, so the hook can override any setting above, and interceptors it adds sit
        // after the logging interceptor in the chain.
        addAddons?.accept(builder)

        return builder.build()
    }


    fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(client)
        builder.baseUrl(baseUrl)

        // Retrofit tries call adapter factories in order, so RxJava3 return types are handled
        // first, on the io scheduler. The coroutine factory sees only the types RxJava declines.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(CoroutineAdapterFactory.create())

        val bldRetrofit: Retrofit = builder.build()
        return bldRetrofit
    }

    /**
     * Synchronized so that two threads asking for the same flags cannot both build and store a
     * client.
     */
    @Synchronized
    fun getClient(
        followRedirects: Boolean = false,
        shouldCacheControl: Boolean = false
    ): OkHttpClient {
        val key = "$followRedirects:$shouldCacheControl"
        clientCache[key]?.let { return it }

        // With followRedirects false, both plain and SSL redirects are disabled, so a 3xx response
        // reaches the caller as is.
        val client = buildClient({ client ->
            if (!followRedirects) {
                client.followRedirects(false)
                client.followSslRedirects(false)
            }
            if (shouldCacheControl) {
                client.addInterceptor(CacheControlInterceptor())
            }
        })
        clientCache[key] = client
        return client
    }

    fun <T> createService(
        baseUrl: String,
        serverSvc: Class<T>,
        setupClient: Consumer2<OkHttpClient.Builder>? = null
    ): T {
        // Builds a fresh, uncached client on each call; it still shares the common dispatcher.
        return buildRetrofit(baseUrl, buildClient(setupClient)).create(serverSvc)
    }

    fun <T> createCachedService(
        baseUrl: String,
        serverSvc: Class<T>,
        followRedirects: Boolean = false,
        shouldCacheControl: Boolean = false
    ): T {
        return buildRetrofit(baseUrl, getClient(followRedirects, shouldCacheControl)).create(
            serverSvc
        )
    }

    private fun getDispatcher(): Dispatcher {
        return dispatcherLazy
    }

    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI): List<Proxy> {
            // Every URI gets a direct connection.
            return arrayListOf<Proxy>(Proxy.NO_PROXY)
        }

        /**
         * Failures are ignored because there is no proxy to mark as bad.
         */
        override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
    }

    class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            TagLogger.info(
                StringDecoder.decode(
                    byteArrayOf(),
                    200
                ), message
            )
        }
    }

    class HeaderInterceptor(val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // With an empty value the request passes through untouched; otherwise header replaces
            // any existing header of the same name, and the method and body are copied over
            // unchanged.
            if (headerValue.isNotEmpty()) {
                return chain.proceed(
                    request.newBuilder()
                        .header(
                            StringDecoder.decode(
                                byteArrayOf(),
                                236
                            ), headerValue
                        )
                        .method(request.method, request.body)
                        .build()
                )
            }
            return chain.proceed(request)
        }
    }

    class CacheControlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The response is rewritten only after the network call has returned, and only when no
            // network is reported available.
            var originalResponse = chain.proceed(chain.request())
            if (!NetworkHelper.isNetworkAvailable()) {
                // 28 days = 2,419,200 seconds, which is appended to the header value's prefix.
                val maxStale = TimeUnit.DAYS.toSeconds(28)
                originalResponse = originalResponse.newBuilder()
                    .removeHeader(
                        app.codec.strings.ByteStringDecoder.decodeString(
                            byteArrayOf(),
                            146
                        )
                    )
                    .header(
                        StringDecoder.decode(
                            byteArrayOf(),
                            109
                        ),
                        app.codec.strings.ByteStringDecoder.decodeString(
                            byteArrayOf(),
                            101
                        ) + maxStale
                    )
                    .build()
            }
            return originalResponse
        }
    }
}
