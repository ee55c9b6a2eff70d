/*
 * Gathers integer resource ids: three fixed literal values plus drawable references, with the logo
 * drawable exposed both at top level and under Image.
 */
package app.res.ids;

import com.axh.mfsmxc.R;

public final class ResourceIds {
    public static final int FIRST_ID = 2131231351;
    public static final int SECOND_ID = 2131231345;
    public static final int THIRD_ID = 2131231352;
    /** 广告角标与关闭按钮 */
    public static final int brandLogo = R.drawable.ad_logo;
    public static final int closeIcon = R.drawable.ad_close;

    public static final class Image {
        public static final int adLogo = R.drawable.ad_logo;
    }
}
