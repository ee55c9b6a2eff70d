package ads.express.util;

import com.axh.mfsmxc.R;

/**
 * 自渲染开屏浮层用到的布局与控件 id
 */
public final class Res {

    public static final class Layout {
        public static final int nativeOverlay = R.layout.native_overlay;
    }

    public static final class Id {
        public static final int contentLayout = R.id.content_layout;
    }
}
