package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.feature.config.core.remote.repo.impl.RemoteDataRepository;
import app.feature.config.data.remote.ConfigApi;
import app.feature.config.data.remote.response.ApiResponse;
import app.net.interceptor.ResponseDecryptInterceptor;
import binding.model.AppConfig;
import host.Start;
import java.util.Collections;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StandInServer;

// J22/J23: the config service as ApiClient.buildRetrofit makes it (Gson, the Deferred call adapter) over a client with
// the reply-decrypting interceptor asks the server it is given and reads its reply; when the server fails, the
// repository answers with the error rather than throwing. (ApiClient.buildClient's own client can't be used here:
// the name of the header it adds is a hidden string, empty, and OkHttp refuses the request.)
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Test
    public void fetchesConfigFromTheServerItIsGiven() throws Exception {
        StandInServer server = Start.serve();
        server.put("appCfg/v39", "{}");
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ResponseDecryptInterceptor()).build();
            ConfigApi api = ApiClient.INSTANCE.buildRetrofit(server.url(), client).create(ConfigApi.class);

            ApiResponse<AppConfig> reply = await(api.fetchAppConfig("v1"));
            assertTrue(reply.isSuccess());
            assertEquals("ok", reply.getMessage());
            assertNotNull(reply.getData());
            assertEquals("appCfg/v39", server.received().get(0).path);
            assertEquals("value=v1", server.received().get(0).query);

            server.failNext(1);

            ApiResponse<Object> failed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> new RemoteDataRepository(api).fetchDeferred(Collections.singletonList("e"), cont));
            assertFalse(failed.isSuccess());
            assertEquals("eventUp/v1", server.received().get(1).path);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Deferred<T> deferred) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> deferred.await(cont));
    }
}
