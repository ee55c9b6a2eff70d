// Stand-in for the Kuaishou ad SDK (not part of this source): jumps from an ad to its mini program after the
// user confirmed it.
package com.kwad.components.core.smallapp.jump;

import android.content.Context;

import com.kwad.components.core.download.click.AdClickHandler;

public class SmallAppJumpHelper extends AdClickHandler {
    public static class SecondConfirmData extends ClickParams<SecondConfirmData> {
        public SecondConfirmData(Context context) {
            super(context);
        }
    }

    public static int startJump(ClickParams<?> params) {
        return SmallAppJumper.openSmallAppFromAd(params.getContext(), params.getAdTemplate());
    }
}
