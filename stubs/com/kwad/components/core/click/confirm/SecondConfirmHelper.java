// Stand-in for the Kuaishou ad SDK (not part of this source): handles an ad click that may need a second confirm.
package com.kwad.components.core.click.confirm;

import android.content.Context;

import com.kwad.components.core.download.click.AdClickHandler;

public class SecondConfirmHelper extends AdClickHandler {
    public interface SecondConfirmCallback extends Callback {
    }

    public static class SecondConfirmData extends ClickParams<SecondConfirmData> {
        public SecondConfirmData(Context context) {
            super(context);
        }
    }

    public static boolean show(ClickParams<?> params) {
        return handleClick(params);
    }
}
