/*
 * Interface whose getInstance goes through the LauncherHolder singleton to create, which builds a
 * new FileOpener on every call, so each caller gets a fresh Launcher rather than a shared one.
 */
package app.main.feature.core;

import android.content.Context;

import com.mv.bl.StringDecoder;

import kotlin.jvm.JvmStatic;

/**
 * Behavior for launching with a context and a name.
 */
public interface Launcher {

    Launcher.LauncherHolder INSTANCE_HOLDER = Launcher.LauncherHolder.INSTANCE;

    String DEFAULT_NAME = StringDecoder.decodeString(new byte[]{}, 219);

    @JvmStatic
    static Launcher getInstance(){
        return INSTANCE_HOLDER.create();
    }

    void launch(Context context, String name);

    final class LauncherHolder {
        public final static Launcher.LauncherHolder INSTANCE;

        @JvmStatic
        public final Launcher create(){
            return new FileOpener();
        }

        private LauncherHolder(){ }

        static {
            // Set once when the holder class initializes; create keeps no state.
            INSTANCE = new Launcher.LauncherHolder();
        }
        public static final String DEFAULT_LAUNCH_NAME = StringDecoder.decodeString(new byte[]{}, 63);
    }
}
