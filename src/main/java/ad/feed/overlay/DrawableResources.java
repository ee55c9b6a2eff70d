package ad.feed.overlay;

import com.axh.mfsmxc.R;

/**
 * 穿山甲素材没有带角标时用的图
 */
public final class DrawableResources {
    public static final int iconDrawable = R.drawable.ad_logo;
}
