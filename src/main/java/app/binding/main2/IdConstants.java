/*
 * Republishes one generated view resource id as a public static constant.
 */
package app.binding.main2;

import com.axh.mfsmxc.R;

public final class IdConstants {

    public static final int resourceId = R.id.badge_container;
}
