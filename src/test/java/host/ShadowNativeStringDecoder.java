// Host-side stand-in for the native string library that com.mv.bridge.StringDecoder loads (its name was emptied,
// and no such library can load on a JVM): like the other decoder stand-ins, it hands back the given bytes and
// decodes nothing. Robolectric's config (robolectric.properties) instruments the class and installs this shadow.
package host;

import com.mv.bridge.StringDecoder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(StringDecoder.class)
public class ShadowNativeStringDecoder {
    @Implementation
    protected static byte[] a(byte[] encryptedData, int id) {
        return encryptedData;
    }
}
