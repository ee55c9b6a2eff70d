package sdk.res.common.ui.icons;

import com.axh.mfsmxc.R;

/**
 * 广告浮层共用的图标
 */
public final class CommonUtil {
    public static final int closeButtonBitmapResId = R.drawable.ad_close;
}
