package com.mx.prisanex;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import app.wallpaper.WallpaperConfig;
import app.wallpaper.live.state.AdEventReporter;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// J18: the wallpaper picker starts the service and asks it for an engine, which takes touches.
// Not reached here: a tap on the shown preview (its bounds need the window service, whose name is a hidden
// string), the drawing and set-state paths (Robolectric attaches no wallpaper host to the engine, and its
// WallpaperManager.getWallpaperInfo fails at SDK 35).
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void engineTakesTouchesOnAHiddenPreview() {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        AtomicInteger clicks = new AtomicInteger();
        WallpaperConfig config = new WallpaperConfig.Builder(service).setClickListener(v -> clicks.incrementAndGet()).build();
        AdEventReporter.INSTANCE.replaceController(config);
        WallpaperService.Engine engine = service.onCreateEngine();

        // with the preview hidden, a press and a release on it only redraw; the click listener is not reached
        config.setVisible(false);
        engine.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 150, 150));
        engine.onTouchEvent(touch(MotionEvent.ACTION_UP, 150, 150));
        assertEquals(0, clicks.get());
    }
}
