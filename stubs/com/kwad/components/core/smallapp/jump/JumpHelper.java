// Stand-in for the Kuaishou ad SDK (not part of this source): jumps from an ad to its page and tells the
// creative listeners which creative was opened.
package com.kwad.components.core.smallapp.jump;

import android.content.Context;

import com.kwad.components.core.download.click.AdClickHandler;
import com.kwad.components.core.webview.tachikoma.callback.CreativeHandler;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JumpHelper extends AdClickHandler {
    private static final List<CreativeHandler.CreativeListener> CREATIVE_LISTENERS = new CopyOnWriteArrayList<>();

    public static class SecondConfirmData extends ClickParams<SecondConfirmData> {
        public SecondConfirmData(Context context) {
            super(context);
        }
    }

    public static boolean jump(ClickParams<?> params) {
        return handleClick(params);
    }

    public static void addCreativeListener(CreativeHandler.CreativeListener listener) {
        CREATIVE_LISTENERS.add(listener);
    }

    public static void removeCreativeListener(CreativeHandler.CreativeListener listener) {
        CREATIVE_LISTENERS.remove(listener);
    }

    public static void notifyJump(AdTemplate adTemplate) {
        if (adTemplate == null || CREATIVE_LISTENERS.isEmpty()) {
            return;
        }
        long creativeId = AdInfoHelper.getCreativeId(AdInfoHelper2.getAdInfo(adTemplate));
        for (CreativeHandler.CreativeListener listener : CREATIVE_LISTENERS) {
            listener.onCreativeId(creativeId);
        }
    }
}
