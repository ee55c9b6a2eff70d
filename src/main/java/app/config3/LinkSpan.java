package app.config3;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.mv.bl.StringDecoder;

import app.ads.sdk.SdkManager;
import app.codec.StringCodec;
import app.util3.LogHelper;
import app.util3.UiThread;

public class LinkSpan extends ClickableSpan {

    public final String url;
    public final int color;

    public LinkSpan(NoticeConfig noticeConfig, String str, int i) {
        super();
        this.url = str;
        this.color = i;
    }


    public void onClick(View view) {
        Activity p = SdkManager.instance().getActivity();
        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 150) + this.url + StringDecoder.decode(new byte[]{}, 224) + p);

        if (!(p != null)) {

            // no activity yet: retry with the current one after a short delay
            UiThread.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    NoticeConfig.openLink(SdkManager.instance().getActivity(), LinkSpan.this.url);
                }
            }, 500);
            return;
        }

        NoticeConfig.openLink(p, this.url);
    }

    public void updateDrawState(@NonNull TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(true);
    }
}
