/*
 * Builds OkHttp clients and Retrofit services over them. getClient keeps up to four clients, one
 * per redirect and cache combination chosen by clientIndex. Each is built once with a
 * direct-connection proxy selector, the shared user agent interceptor, a disk cache and optional
 * logging, and is then reused. createService normalises the base URL, passes the Gson converter
 * and RxJava3 call adapter through the client hook, and attaches the matching client. init must
 * run before the first client is built, because the cache directory and the offline check both
 * read the stored application context.
 */
package app.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.mv.bl.StringDecoder;

import app.cache.NetworkUtils;
import app.logging.facade.LogManager;
import app.logging.sink.Level;
import app.logging.sink.LogSinkAdapter;
import app.logging.sink.LoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpClients {
    final static public int MAX_CONNECTIONS = 12;

    private HttpClients() {
    }

    /**
     * Lets callers wrap or replace the factories createService registers: adaptOptions receives
     * the call adapter factory and adaptCallParams the converter factory.
     */
    public static interface ClientHook {
        CallAdapter.Factory adaptOptions(final CallAdapter.Factory options);

        Converter.Factory adaptCallParams(final Converter.Factory params);
    }

    /**
     * configureClient runs on each new client builder after the defaults, and onServiceCreated
     * runs on each Retrofit builder just before build.
     */
    public static interface ClientConfigurer {
        void configureClient(final OkHttpClient.Builder builder);

        void onServiceCreated(final Class<?> serviceClass, final Retrofit.Builder builder);
    }

    /**
     * An identity hook used when setClientHook has not been given one.
     */
    private static final ClientHook defaultClientHook = new ClientHook() {
        @Override
        public CallAdapter.Factory adaptOptions(final CallAdapter.Factory options) {
            return options;
        }

        @Override
        public Converter.Factory adaptCallParams(final Converter.Factory params) {
            return params;
        }
    };


    /**
     * Runs after the network call and, only when the device reports no connection, returns a copy
     * of the response with one header replaced by a value ending in a max age in seconds.
     */
    private static final Interceptor cacheInterceptor = new Interceptor() {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            if (NetworkUtils.isConnected(getAppContext())) {
                return originalResponse;
            }
            // 28 days times 86400 seconds gives 2419200, which is appended to the decoded header
            // value.
            final long maxAge = TimeUnit.DAYS.toSeconds(28);
            return originalResponse.newBuilder()//
                                   .header(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 183), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 139) + maxAge)//
                                   .build();
        }
    };

    /**
     * One shared instance is added to every cached client, so a change made by setValue reaches
     * all of them.
     */
    public static class UserAgentInterceptor implements Interceptor {

        private String baseValue;
        private String currentValue;

        private UserAgentInterceptor(final String baseValue) {
            this.baseValue = baseValue;
            currentValue = baseValue;
        }

        /**
         * A null or empty value resets to the base; otherwise the value is appended, so base "X"
         * and value "abc" give "Xabc".
         */
        public synchronized void setValue(final String value) {
            if (!TextUtils.isEmpty(value)) {
                currentValue = baseValue + value;
            } else {
                currentValue = baseValue;
            }
        }

        @Override
        public Response intercept(final Chain chain) throws IOException {
            final Request originalRequest = chain.request();
            // The field is read once, so the check and the header use the same value even if
            // setValue runs meanwhile.
            final String customUserAgent = currentValue;

            if (!TextUtils.isEmpty(customUserAgent)) {
                final Request.Builder requestBuilder = originalRequest.newBuilder();
                // header replaces any existing value for this name instead of adding a second one.
                requestBuilder.header(StringDecoder.decodeString(new byte[]{}, 166), customUserAgent);
                requestBuilder.method(originalRequest.method(), originalRequest.body());
                final Request request = requestBuilder.build();
                return chain.proceed(request);
            }
            return chain.proceed(originalRequest);
        }
    }

    final static public String defaultTag = StringDecoder.decodeString(new byte[]{}, 208);

    /**
     * The base is the SDK level between two decoded parts; setUserAgent only ever appends to this
     * base.
     */
    private static final UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(StringDecoder.decodeString(new byte[]{}, 44) + Build.VERSION.SDK_INT + app.codec.strings.StringDecoder.decodeString(new byte[]{}, 194));

    /**
     * Holds four slots, indexed 0 to 3 by clientIndex and filled lazily by getClient.
     */
    private static OkHttpClient[] clientCache = new OkHttpClient[4];

    private static ClientConfigurer configurer;
    private static ClientHook clientHook;
    private static Context appContext;

    static public void setConfigurer(final ClientConfigurer configurer) {
        HttpClients.configurer = configurer;
    }

    static public void setClientHook(final ClientHook clientHook) {
        HttpClients.clientHook = clientHook;
    }


    /**
     * Read only while a client is first built, so clients that are already cached keep their
     * logging choice.
     */
    public static boolean debugEnabled = false;

    public static OkHttpClient getClient(final boolean followRedirects, final boolean hasCache) {
        // For example, followRedirects false with hasCache true selects slot 3.
        final int index = clientIndex(followRedirects, hasCache);
        OkHttpClient httpClient = clientCache[index];
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // 跳过系统代理 采用直连模式
            // 跳过系统代理 全部场景采用直连模式

            builder.proxySelector(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }

                // Every URI maps to NO_PROXY, so no proxy is ever tried and a failure needs no
                // handling here.
                @Override
                public void connectFailed(final URI uri, final SocketAddress sa, final IOException ioe) {
                }
            });

            // Application interceptors run in the order they are added, so the user agent header
            // is set before the cache and logging interceptors see the request.
            builder.addInterceptor(userAgentInterceptor);
            // Only slots 1 and 3 get the offline header rewrite; every slot still gets the disk
            // cache below.
            if (hasCache) {
                builder.addInterceptor(cacheInterceptor);
            }

            /**
             * 设置缓存目录
             */
            final File cacheDirectory = new File(getAppContext().getCacheDir(), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 80));

            // The limit is 10 * 1024 * 1024 = 10485760 bytes.
            builder.cache(new Cache(cacheDirectory, 10 * 1024 * 1024));
            // The configurer runs after the defaults above, but the redirect and timeout settings
            // below are applied later and override any it sets.
            if (configurer != null) {
                configurer.configureClient(builder);
            }
            if (debugEnabled) {
                LogManager.logDebug(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 250));
                // Added after the configurer's interceptors, so the logger sees the request with
                // all their changes.
                builder.addInterceptor(new LoggingInterceptor.Builder()//
                                               .setDebug(true)//
                                               .setLogger(Level.DEFAULT)//
                                               .setType(4)//
                                               .setSink(new LogSinkAdapter())//
                                               .setRequestText(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 119))//
                                               .setResponseText(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 39))//
                                               .addHeader(StringDecoder.decodeString(new byte[]{}, 24), StringDecoder.decodeString(new byte[]{}, 74))//
                                               .build2());
            } else {
                LogManager.logDebug(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 73));
            }
            // Only turns redirects off; with followRedirects true the builder keeps OkHttp's
            // defaults.
            if (!followRedirects) {
                // 不支持301 302重定向
                builder.followRedirects(false);
                builder.followSslRedirects(false);
            }
            builder
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            httpClient = builder.build();
            // The client stays in its slot from then on; later changes to the configurer or
            // debugEnabled do not reach it.
            clientCache[index] = httpClient;
        }
        return httpClient;
    }

    static public <S> S createService(final Class<S> serviceClass, final String baseUrl, final boolean followRedirects, final boolean hasCache) {
        String buildUrl;
        if (baseUrl == null) {
            buildUrl = "";
        } else {
            buildUrl = baseUrl;
            // Retrofit needs a base URL ending in a slash, so a base ending in "api" gets the
            // decoded suffix while one ending in "api/" is left unchanged.
            if (buildUrl.length() > 0 && buildUrl.charAt(buildUrl.length() - 1) != '/') {
                buildUrl += StringDecoder.decodeString(new byte[]{}, 52);
            }
        }
        // The hook is read on every call, so setClientHook affects services created after it.
        final ClientHook clientHook = HttpClients.clientHook == null ? defaultClientHook : HttpClients.clientHook;
        final Retrofit.Builder builder = new Retrofit.Builder()//
                .baseUrl(buildUrl)//
                .addConverterFactory(clientHook.adaptCallParams(GsonConverterFactory.create(new com.google.gson.Gson())))//
                .addCallAdapterFactory(clientHook.adaptOptions(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())))//
                .client(getClient(followRedirects, hasCache));
        // The configurer sees the fully set up builder and can still add factories or replace the
        // client before build.
        if (configurer != null) {
            configurer.onServiceCreated(serviceClass, builder);
        }
        return builder//
                .build()//
                .create(serviceClass);
    }

    static public void setUserAgent(final String userAgent) {
        // Takes effect at once for every cached client, since they share the interceptor.
        userAgentInterceptor.setValue(userAgent);
    }

    static public void init(final Context context) {
        // The first context wins and later calls are ignored; the application context is kept
        // rather than the caller's.
        if (HttpClients.appContext == null) {
            HttpClients.appContext = context.getApplicationContext();
        }
    }

    static public Context getAppContext() {
        return HttpClients.appContext;
    }

    // 按是否重定向与是否缓存选择客户端槽位
    private static int clientIndex(final boolean followRedirects, final boolean hasCache) {
        if (followRedirects) {
            return hasCache ? 1 : 0;
        } else {
            return hasCache ? 3 : 2;
        }
    }
}
