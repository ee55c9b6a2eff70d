package host;

import com.alibaba.android.arouter.core.LogisticsCenter;
import java.lang.reflect.Method;

/**
 * Test host: what ARouter's build plugin (arouter-register) does in an Android build. It registers the route
 * classes arouter-api ships (its interceptor and autowired services) and starts the interceptor service, which
 * every activity navigation goes through. Under Robolectric ARouter's dex scan finds no route class.
 */
public final class ArouterHost {
    private ArouterHost() {}

    public static void registerApiRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
