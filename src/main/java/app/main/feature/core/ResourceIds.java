package app.main.feature.core;

import com.axh.mfsmxc.R;

/**
 * Handy class that contains unchanging resource IDs.
 */
public final class ResourceIds {
    private ResourceIds(){}

    public static final int CONTAINER_ID = R.id.container;
}
