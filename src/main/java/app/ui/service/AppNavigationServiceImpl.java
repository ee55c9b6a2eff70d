/*
 * Implements the share callbacks by turning them into in-app navigation and UI: share opens the
 * url inside the app, shareImage shows a message through ActivityLauncher, shareFile shows a
 * MessageDialog whose results go to SdkBridge, and shareText starts SurveyWebActivity with the
 * text. Each method returns early and does nothing when the context is null. The dialog and
 * activity steps are posted to the main thread because they touch views.
 */
package app.ui.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.callback2.ShareHandler;
import app.util3.LogHelper;
import app.util3.MainThreadRunner;
import app.core.ui.MessageDialog;
import app.util.launch.ActivityLauncher;
import com.mv.bl.StringDecoder;
import com.razerdp.annotations.modules.ServiceImpl;
import com.app.analytics.SurveyWebActivity;
import com.braratra.SdkBridge;

/**
 * 页面打开、消息展示和对话框展示的服务实现。
 * <p>
 * 对话框中的回调结果按名称转交给 SdkBridge。
 * </p>
 */
@ServiceImpl
public class AppNavigationServiceImpl implements ShareHandler {

    private static final String defaultLabel = StringDecoder.decodeString(new byte[]{}, 182);

    @Override
    public void share(Activity context, String url) {
        if (context == null) return;
        // The url goes to the launcher's shared instance, which opens it inside the app instead of
        // sharing it externally.
        ActivityLauncher.sharedInstance().openInApp(context, url);
    }

    @Override
    public void shareImage(Context context, String title, String path, String url) {
        if (context == null) return;
        // The title, path and url are passed in that order as the message arguments.
        ActivityLauncher.sharedInstance().showMessage(context, title, path, url);
    }

    @Override
    public void shareFile(Activity context, String url, String text) {
        if (context == null) return;
        //在主线程上运行以进行UI操作
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                MessageDialog dialog = new MessageDialog(context,url,text);
                // Only onResult does any work; view clicks and dismissal are ignored.
                dialog.setCallback(new MessageDialog.DialogCallback() {
                    @Override
                    public void onViewClick(View view) {

                    }

                    @Override
                    public void onDismiss(MessageDialog messageDialog) {

                    }

                    @Override
                    public void onResult(String jsCode, String data) {
                        // The result key is compared against strings decoded by two different
                        // StringDecoder classes. The data goes to the primary handler or the
                        // secondary handler, and is dropped when the key matches neither.
                        if (jsCode.equals(app.codec.text.strings.decode.StringDecoder.decodeString(new byte[]{}, 12))){
                            SdkBridge.handlePrimaryResult(data);
                        }else if (jsCode.equals(StringDecoder.decodeString(new byte[]{}, 129))) {
                            SdkBridge.handleSecondaryResult(data);
                        }

                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void shareText(Activity context, String text) {
        if (context == null ) return;

        //在主线程上运行以进行UI操作
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity){
                    // The text reaches SurveyWebActivity as an intent extra stored under a decoded
                    // key.
                    Intent intent = new Intent(context,SurveyWebActivity.class);
                    intent.putExtra(app.codec.text.strings.decode.StringDecoder.decodeString(new byte[]{}, 190),text);
                    context.startActivity(intent);
                }
                else {
                    String banner = app.codec.text.strings.decode.StringDecoder.decodeString(new byte[]{}, 103) + text;
                    LogHelper.log(StringDecoder.decodeString(new byte[]{}, 199), banner);
                }
            }
        });

    }

}
