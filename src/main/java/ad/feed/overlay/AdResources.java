package ad.feed.overlay;

import com.axh.mfsmxc.R;

/**
 * 穿山甲自渲染浮层的布局和它的广告容器
 */
public final class AdResources {

    public static final class LayoutResources {
        public static final int layoutFirst = R.layout.feed_ad_overlay;
    }

    public static final class IdResources {
        public static final int idFirst = R.id.ad_container;
    }
}
