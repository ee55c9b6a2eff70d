package app.core.sdk.base.data.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.coroutine.ApiClient;
import app.feature.config.core.remote.repo.impl.RemoteDataRepository;
import app.feature.config.data.remote.ConfigApi;
import binding.model.RankConfig;
import java.lang.reflect.Field;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J22: SessionRepository loads its config from the server through RemoteDataRepository and answers with it.
// The repository is given a ConfigApi on a client of its own pointed at a MockWebServer: the app's ApiClient adds
// a header whose name is a hidden string (empty), which OkHttp refuses. Storing a fetched config is not tested:
// CacheStore's database name is a hidden string (empty) and Room refuses it.
@RunWith(RobolectricTestRunner.class)
public class SessionRepositoryTest {
    private MockWebServer server;
    private SessionRepository repository;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        ConfigApi api = ApiClient.INSTANCE.buildRetrofit(server.url("/").toString(), new OkHttpClient()).create(ConfigApi.class);
        repository = SessionRepository.getInstance();
        Field helper = SessionRepository.class.getDeclaredField("helperLazy");
        helper.setAccessible(true);
        helper.set(repository, LazyKt.lazyOf(new RemoteDataRepository(api)));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void fetchesTheAccountConfigFromTheServer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"queryInvTime\":\"45\",\"enable\":\"1\"}}"));

        RankConfig config = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.fetchAccount(cont));

        assertEquals(45L, config.getQueryInvTimeSeconds());
        assertEquals("1", config.getEnable());
        assertTrue(server.takeRequest().getPath().startsWith("/dsrCtr/v2?value="));
        assertTrue(repository.getHelperTimeout() > 0);
    }

    @Test
    public void aFailedSettingsFetchIsAnsweredAsAnErrorAndNotStored() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));

        boolean answered = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.refreshAll(true, cont));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(answered);
        assertTrue(server.takeRequest().getPath().startsWith("/advanceCfg/V8?value="));
        assertTrue(repository.getSettingsValue().isError());
        assertNull(repository.getSettings());
    }
}
