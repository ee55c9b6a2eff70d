package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.ip.direct.DirectIpManager;
import com.kwad.sdk.ip.direct.IpLatencyTester;
import com.kwad.sdk.service.ServiceProvider;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J39: with direct IPs on, the DNS answers with the listed address that the latency probe reached (here a socket on this machine). */
@RunWith(RobolectricTestRunner.class)
public class DirectDnsTest {

    @Test
    public void lookupAnswersWithTheProbedDirectIp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.init(app);
        SdkConfigHelper.init(app);
        ConfigManager.applyJson(new JSONObject("{\"directIpEnabled\":true,\"directIpMaxLatency\":200}"));
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            IpLatencyTester.port = server.getLocalPort();
            HttpDnsInfo.IpInfo ip = new HttpDnsInfo.IpInfo();
            ip.ip = server.getInetAddress().getHostAddress();
            ip.weight = 1;
            HttpDnsInfo info = new HttpDnsInfo();
            info.recommendList.add(ip);

            DirectIpManager.onHttpDnsInfo(info);
            for (int i = 0; i < 50 && DirectIpManager.getCurrentIp().isEmpty(); i++) {
                Thread.sleep(100);
            }

            // the API host is a hidden string ("" here), so "" is the host it answers for
            assertEquals(server.getInetAddress(), new DirectDns().lookup("").get(0));
        }
    }
}
