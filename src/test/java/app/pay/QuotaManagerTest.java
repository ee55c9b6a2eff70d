package app.pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.ads.sdk.SdkManager;
import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.callback2.ShareCallback;
import app.listener.FragmentBase;
import app.listener.StringCallback;
import app.util3.MmkvPrefs;
import com.tencent.mmkv.MMKV;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J13/J42: the monthly spending cap by user level stays in force; the payment plugin reports the month's total.
@RunWith(RobolectricTestRunner.class)
public class QuotaManagerTest {

    /** The payment plugin's side: it keeps the month's spent total. */
    static class Plugin implements ShareCallback {
        int total;
        Plugin(int total) { this.total = total; }
        @Override public void setShareType(int type) { total += type; }
        @Override public int getShareType() { return total; }
        @Override public void setShareListener(StringCallback.ValueCallback2 callback) { }
        @Override public void shareWithCallback(String url, String content, FragmentBase callback) { }
        @Override public void onShareStart() { }
        @Override public void onShareResult(boolean success) { }
        @Override public String getShareUrl(String title) { return title; }
        @Override public void onShareCancel() { }
        @Override public void init(Context context) { }
    }

    @Before
    public void setUp() {
        SdkManager.instance().applicationOnCreate(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication()); // as the app's MMKV initialiser does
    }

    @After
    public void tearDown() {
        ReportSenderHolder.callback = null;
    }

    /** The user's level is stored under a hidden key (empty here); a fresh manager reads it once. */
    private QuotaManager atLevel(int level, int spentThisMonth) {
        MmkvPrefs.putString3("", String.valueOf(level));
        ReportSenderHolder.callback = new Plugin(spentThisMonth);
        return new QuotaManager();
    }

    @Test
    public void midLevelIsCappedPerPaymentAndPerMonth() {
        assertFalse(atLevel(10, 19000).checkLimit(900));
        assertTrue(atLevel(10, 19000).checkLimit(1500));  // over 20000 this month
        assertTrue(atLevel(10, 0).checkLimit(5001));      // over 5000 at once
        assertFalse(atLevel(17, 19000).checkLimit(1500)); // higher level: 40000 a month
        assertTrue(atLevel(17, 39000).checkLimit(1500));
    }

    @Test
    public void lowLevelIsRefusedAndTopLevelIsFree() {
        assertTrue(atLevel(3, 0).checkLimit(1));
        assertTrue(atLevel(-1, 0).checkLimit(1));
        assertFalse(atLevel(18, 1000000).checkLimit(100000));
    }
}
