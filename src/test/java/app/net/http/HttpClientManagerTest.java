package app.net.http;

import static org.junit.Assert.assertEquals;

import host.Start;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONObject;
import org.robolectric.RobolectricTestRunner;
import server.StandInServer;

/** J23: the app's OkHttp client reaches the stand-in server (stubs/server) on a free loopback port; errors use canned replies. */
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
        StandInServer standIn = Start.serve();
        try {
            standIn.put("config", "{\"tab\":\"home\"}");

            HttpResponse posted = HttpClientManager.getInstance().postText(standIn.url() + "event", "a=1");
            HttpResponse got = HttpClientManager.getInstance().getText(standIn.url() + "config");

            assertEquals("POST", standIn.received().get(0).method);
            assertEquals("event", standIn.received().get(0).path);
            assertEquals("a=1", standIn.received().get(0).body);
            assertEquals(200, posted.getCode());
            assertEquals(200, got.getCode());
            assertEquals("home", new JSONObject(got.getText()).getJSONObject("data").getString("tab"));
        } finally {
            standIn.stop();
        }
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
