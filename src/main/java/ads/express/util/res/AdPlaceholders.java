package ads.express.util.res;

import com.axh.mfsmxc.R;

/**
 * 素材没有角标图时先放上的图
 */
public final class AdPlaceholders {
    public static final int IMAGE = R.drawable.ad_logo;
}
