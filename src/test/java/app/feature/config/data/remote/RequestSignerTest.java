package app.feature.config.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J22: the config request's signature is taken over the parameters sorted by name; pairs with an
// empty value take no part; any changed value changes it.
@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {

    private static List<Pair<String, String>> params(String... kv) {
        List<Pair<String, String>> list = new ArrayList<>();
        for (int i = 0; i < kv.length; i += 2) list.add(new Pair<>(kv[i], kv[i + 1]));
        return list;
    }

    @Test
    public void signatureIsOverSortedNonEmptyParameters() {
        String sig = RequestSigner.INSTANCE.md5Signature(params("ts", "100", "app", "7", "ch", "store"));
        assertEquals(32, sig.length());
        assertEquals(sig, RequestSigner.INSTANCE.md5Signature(params("ch", "store", "app", "7", "ts", "100")));
        assertEquals(sig, RequestSigner.INSTANCE.md5Signature(params("app", "7", "oaid", "", "ch", "store", "ts", "100")));
        assertNotEquals(sig, RequestSigner.INSTANCE.md5Signature(params("app", "8", "ch", "store", "ts", "100")));
    }

    @Test
    public void baseParametersCarryTheDevice() {
        List<Pair<String, String>> base = RequestSigner.INSTANCE.buildBaseParams();
        assertEquals(11, base.size());
        assertEquals(android.os.Build.MODEL, base.get(3).getSecond());
    }
}
