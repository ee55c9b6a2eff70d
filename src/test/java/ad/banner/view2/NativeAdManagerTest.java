package ad.banner.view2;

import static org.junit.Assert.assertEquals;

import com.qq.e.ads.nativ.AppStatusADData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ad.bridge.AdItem;
import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;

/** A self-rendered app ad's download state reaches the ad's download listener. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {
    private static List<String> statusHeard(int status, int progress) {
        final List<String> heard = new ArrayList<>();
        NativeAdInfo info = new NativeAdInfo(RuntimeEnvironment.getApplication(), new AdItem(new HashMap<String, String>()));
        info.setDownloadListener(new AdDownloadListener.DownloadListener2() {
            public void onProgress(int percent) {
                heard.add("progress " + percent);
            }

            public void onCompleted() {
                heard.add("completed");
            }

            public void onInstalled() {
                heard.add("installed");
            }
        });
        NativeAdManager.handleAppStatusFor(new NativeAdManager(),
                new AppStatusADData(RuntimeEnvironment.getApplication(), status, progress), info);
        return heard;
    }

    @Test
    public void eachDownloadStateIsReportedAsItself() {
        assertEquals(Arrays.asList("progress 40"), statusHeard(4, 40));
        assertEquals(Arrays.asList("completed"), statusHeard(8, 100));
        assertEquals(Arrays.asList("installed"), statusHeard(1, 100));
        assertEquals(Arrays.asList(), statusHeard(0, 0));
    }
}
