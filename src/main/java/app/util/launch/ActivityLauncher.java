package app.util.launch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.braratra.WebViewActivity2;

/** Opens the app's own pages: a web address in the in-app web page, a message in a dialog. */
public final class ActivityLauncher {

    private static final ActivityLauncher INSTANCE = new ActivityLauncher();

    public static ActivityLauncher sharedInstance() {
        return INSTANCE;
    }

    /** Opens [url] in the in-app web page, under the extra that page reads its address from. */
    public void openInApp(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity2.class);
        intent.putExtra(com.mv.bl.StringDecoder.decode(new byte[]{}, 24), url);
        activity.startActivity(intent);
    }

    /** Shows [title] with the address [url], and the image at [path] where one is there. */
    public void showMessage(Context context, String title, String path, String url) {
        Drawable image = path == null ? null : Drawable.createFromPath(path);
        new AlertDialog.Builder(context).setTitle(title).setMessage(url).setIcon(image).show();
    }
}
