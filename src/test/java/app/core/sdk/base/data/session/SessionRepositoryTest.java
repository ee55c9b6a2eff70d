package app.core.sdk.base.data.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.coroutine.ApiClient;
import app.feature.config.core.remote.repo.impl.ConfigRepository;
import app.feature.config.core.remote.repo.impl.RemoteDataRepository;
import app.feature.config.data.remote.ConfigApi;
import binding.model.RankConfig;
import host.Start;
import java.lang.reflect.Field;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StandInServer;

// J22: SessionRepository loads its config from the server through RemoteDataRepository and answers with it.
// The repository is given a ConfigApi on a client of its own pointed, through the app's setting (ConfigRepository's
// base URL), at the stand-in server: the app's ApiClient adds a header whose name is a hidden string (empty), which
// OkHttp refuses. Storing a fetched config is not tested:
// CacheStore's database name is a hidden string (empty) and Room refuses it.
@RunWith(RobolectricTestRunner.class)
public class SessionRepositoryTest {
    private StandInServer server;
    private SessionRepository repository;

    @Before
    public void setUp() throws Exception {
        server = Start.serve();
        ConfigApi api = ApiClient.INSTANCE.buildRetrofit(ConfigRepository.INSTANCE.getBaseUrl(), new OkHttpClient()).create(ConfigApi.class);
        repository = SessionRepository.getInstance();
        Field helper = SessionRepository.class.getDeclaredField("helperLazy");
        helper.setAccessible(true);
        helper.set(repository, LazyKt.lazyOf(new RemoteDataRepository(api)));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void fetchesTheAccountConfigFromTheServer() throws Exception {
        server.put("dsrCtr/v2", "{\"queryInvTime\":\"45\",\"enable\":\"1\"}");

        RankConfig config = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.fetchAccount(cont));

        assertEquals(45L, config.getQueryInvTimeSeconds());
        assertEquals("1", config.getEnable());
        assertEquals("dsrCtr/v2", server.received().get(0).path);
        assertTrue(repository.getHelperTimeout() > 0);
    }

    @Test
    public void aFailedSettingsFetchIsAnsweredAsAnErrorAndNotStored() throws Exception {
        server.failNext(1);

        boolean answered = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.refreshAll(true, cont));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(answered);
        assertEquals("advanceCfg/V8", server.received().get(0).path);
        assertTrue(repository.getSettingsValue().isError());
        assertNull(repository.getSettings());
    }
}
