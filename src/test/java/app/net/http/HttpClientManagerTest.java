package app.net.http;

import static org.junit.Assert.assertEquals;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J23: the app's OkHttp client sends its requests to a stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientManagerTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postsTextAndReadsTheReply() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"ok\":1}"));

        HttpResponse response = HttpClientManager.getInstance().postText(server.url("/event").toString(), "a=1");

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/event", request.getPath());
        assertEquals("a=1", request.getBody().readUtf8());
        assertEquals(200, response.getCode());
        assertEquals("{\"ok\":1}", response.getText());
    }

    @Test
    public void getKeepsServerErrorsAndBytes() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503).setBody("busy"));
        server.enqueue(new MockResponse().setBody("raw"));

        HttpResponse failed = HttpClientManager.getInstance().getText(server.url("/config").toString());
        HttpResponse raw = HttpClientManager.getInstance().getRaw(server.url("/file").toString(), null);

        assertEquals(503, failed.getCode());
        assertEquals("busy", failed.getText());
        assertEquals("raw", new String(raw.getData(), "UTF-8"));
        assertEquals("GET", server.takeRequest().getMethod());
    }

    @Test
    public void unreachableServerLeavesTheDefaultFailure() throws Exception {
        String url = server.url("/gone").toString();
        server.shutdown();

        HttpResponse response = HttpClientManager.getInstance().getText(url);

        assertEquals(500, response.getCode());
        assertEquals("", response.getText());
    }
}
