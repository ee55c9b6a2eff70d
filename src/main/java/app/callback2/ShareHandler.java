/*
 * Declares sharing of text, images and files, each taking an Activity or Context.
 */
package app.callback2;

import android.app.Activity;
import android.content.Context;

public interface ShareHandler {
    void share(Activity activity, String text);

    /**
     * Takes three strings whose roles the signature leaves unnamed.
     */
    void shareImage(Context context, String s, String s1, String ss);

    void shareFile(Activity view, String url, String text);


    void shareText(Activity version, String appId);
}
