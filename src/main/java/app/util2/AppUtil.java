/*
 * Static helpers for ending the app, sleeping, checking the network and reading integer switches
 * from an XML config. killApp removes the app's tasks, kills its other listed processes, finishes
 * the given activity and then kills its own process. exitAppWithCallback runs a listener before
 * that. getIntConfig uses the SDK manager's parsed config, or else parses text read from a cache
 * file in the files directory. The four isSwitchOn methods treat any nonzero value as on, so the
 * -1 returned for a missing or bad value also counts as on.
 */
package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.mv.bl.StringDecoder;

import app.ads.sdk.SdkManager;
import app.codec.TextDecoder;
import app.config3.XmlConfig;
import app.ui.listener.ExitListener;
import app.util3.LogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AppUtil {
    private static final String logTag = StringDecoder.decodeString(new byte[0], 3);







    /**
     * Ends the app in a fixed order: tasks, then other processes, then the activity, then this
     * process, with System.exit as the final step.
     */
    public static void killApp(Activity context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decodeString(new byte[0], 79));
        //5.0及以上 API 级别 21
        if (Build.VERSION.SDK_INT >= 21) {
            // getAppTasks lists only this app's tasks, and finishAndRemoveTask also takes each one
            // off the recents list.
            List<ActivityManager.AppTask> appTaskList = activityManager.getAppTasks();
            if (appTaskList != null) {
                for (ActivityManager.AppTask appTask : appTaskList) {
                    LogHelper.debugPlain(StringDecoder.decodeString(new byte[0], 217),
                            TextDecoder.decode(new byte[0], 186) + appTask.getTaskInfo());
                    appTask.finishAndRemoveTask();
                }
            }
        }
        // 获得当前运行的进程列表
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
            LogHelper.debugWithTrace(TextDecoder.decode(new byte[0], 73),
                    StringDecoder.decodeString(new byte[0], 215) + appProcessInfo.processName);
            // 是否为当前进程
            if (appProcessInfo.pid != Process.myPid()) {
                LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[0], 94),
                        StringDecoder.decodeString(new byte[0], 122) + appProcessInfo.processName);
                // 杀死进程
                Process.killProcess(appProcessInfo.pid);
            }
        }
        if (context != null && !context.isFinishing()) {
            context.finish();
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }







    /**
     * The listener runs on the caller's thread before anything is ended, so it must finish its
     * work inside onExit. A null listener goes straight to killApp.
     */
    public static void exitAppWithCallback(final Activity activity, final ExitListener exitListener) {
        if(exitListener != null){
            exitListener.onExit();
        }
        killApp(activity);
    }






    /**
     * An interruption prints the stack trace, ends the sleep early and does not restore the
     * thread's interrupted flag.
     */
    public static void sleepQuietly(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for a null activity or when there is no active network. Otherwise it returns
     * the active network's isAvailable flag.
     */
    public static boolean isNetworkAvailable(Activity context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(TextDecoder.decode(new byte[0], 223));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isAvailable();
        } else {
            return false;
        }
    }

    /**
     * Returns -1 when no config is found, when the key's value is empty or absent (the default
     * passed to get is empty) or when the value is not an int. For example, "3" gives 3 and "abc"
     * gives -1.
     */
    public static int getIntConfig(String key) {
        XmlConfig xmlRemoteConfig = SdkManager.instance().getXmlConfig();
        if (xmlRemoteConfig == null) {
            // The parsed fallback is kept only in a local variable, so each call reads and parses
            // the cache file again.
            String text = readConfigText(StringDecoder.decodeString(new byte[0], 249));
            if (text != null && text.length() > 0) {
                xmlRemoteConfig = XmlConfig.parse(text);
            }
        }
        if (xmlRemoteConfig != null) {
            String string = xmlRemoteConfig.get(key, "");
            LogHelper.debugWithTrace(TextDecoder.decode(new byte[0], 104),
                    StringDecoder.decodeString(new byte[0], 19) + key + StringDecoder.decodeString(new byte[0], 122) + string);
            if (TextUtils.isEmpty(string)) {
                return -1;
            }

            int res;
            try {
                res = Integer.parseInt(string);
            } catch (Exception e) {
                res = -1;
            }
            return res;
        } else {
            return -1;
        }
    }

    /**
     * Any value other than 0 gives true, including the -1 returned for missing or bad values.
     */
    private static boolean isConfigNonZero(String key) {
        return getIntConfig(key) != 0;
    }




    /**
     * Returns the text of the first element with this tag anywhere under the root. It returns null
     * when the file is missing, cannot be parsed or has no such element, because every exception
     * is caught and ignored.
     */
    private static String readConfigText(String nodeStr) {
        File cacheFile = new File(SdkManager.instance().getContext().getFilesDir().getAbsolutePath() + File.separator + TextDecoder.decode(new byte[0], 16));
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        String content = null;
        InputStream is = null;
        try {
            is = new FileInputStream(cacheFile);
            //创建文档构建器
            DocumentBuilder db = factory.newDocumentBuilder();
            //解析xml文件
            org.w3c.dom.Document document = db.parse(is);
            //获取根元素
            Element rootElement = document.getDocumentElement();
            NodeList flag = rootElement.getElementsByTagName(nodeStr);
            // item(0) returns null on an empty NodeList, so the check below handles a tag that is
            // not there.
            Element thumb_rep_node = (Element) flag.item(0);
            if (thumb_rep_node != null) {
                content = thumb_rep_node.getTextContent();
            }
        } catch (Exception e) {
        }
        return content;
    }
    /**
     * Each switch reads its own fixed key and logs the result before returning it.
     */
    public static boolean isSwitchOnA() {
        boolean isOn = isConfigNonZero(StringDecoder.decodeString(new byte[0], 44));
        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[0], 156), TextDecoder.decode(new byte[0], 115) + isOn);
        return isOn;
    }

    public static boolean isSwitchOnB() {
        boolean isOn = isConfigNonZero(TextDecoder.decode(new byte[0], 160));
        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[0], 227), StringDecoder.decodeString(new byte[0], 156) + isOn);
        return isOn;
    }

    public static boolean isSwitchOnC() {
        boolean isOn = isConfigNonZero(StringDecoder.decodeString(new byte[0], 57));
        LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[0], 226), StringDecoder.decodeString(new byte[0], 78) + isOn);
        return isOn;
    }

    public static boolean isSwitchOnD() {
        boolean isOn = isConfigNonZero(StringDecoder.decodeString(new byte[0], 119));
        LogHelper.debugWithTrace(TextDecoder.decode(new byte[0], 154), TextDecoder.decode(new byte[0], 224) + isOn);
        return isOn;
    }
}
