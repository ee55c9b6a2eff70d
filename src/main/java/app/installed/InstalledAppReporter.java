/*
 * Checks each candidate package name against the package manager and collects the installed ones.
 * It joins them into one string after a decoded prefix, wraps that with StringUtil.build and sends
 * it as a single event with one parameter through EventReporter. The candidate list here is empty,
 * so the report carries only the prefix.
 */
package app.installed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lur.obf.StringObfuscator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.lib.format.strings.StringUtil;
import app.util3.EventReporter;

public class InstalledAppReporter {

    // Package names to check
    private static List<String> getCandidatePackages() {
        // Returns a new mutable list on each call; with no entries, nothing is checked.
        return new ArrayList<>(Arrays.asList(new String[]{}));
    }

    /**
     * Checks which candidate packages are installed and reports them.
     */
    public static void reportInstalledApps(Context context) {
        List<String> candidates = getCandidatePackages();
        List<String> installed = new ArrayList<>();

        for (String pkg : candidates) {
            if (isAppInstalled(context, pkg)) {
                installed.add(pkg);
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append(StringObfuscator.decode(new byte[]{}, 162));
        for (int i = 0; i < installed.size(); i++) {
            sb.append(installed.get(i));
            // The separator goes between entries but not after the last, so three packages give
            // two separators.
            if (i != installed.size() - 1) {
                sb.append(StringObfuscator.decode(new byte[]{}, 198));
            }
        }

        String response = StringUtil.build(new byte[]{109}, 182, sb);
        sendReport(context, response);
    }

    /**
     * Check if a package is installed on the device.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package data; a missing package throws, and the catch
            // turns that or any other exception into false.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reports the installed app list as an event.
     */
    private static void sendReport(Context context, String response) {
        HashMap<String, String> apiInfo = new HashMap<>();
        // The event carries a single parameter whose value is the built string.
        apiInfo.put(StringObfuscator.decode(new byte[]{}, 181), response);
        EventReporter.report(context, StringObfuscator.decode(new byte[]{}, 244), apiInfo);
    }
}
