/*
 * Opens a small app through another installed app and reports each outcome. openSmallApp validates
 * the jump info, launches that app's main activity, then passes the small-app id, origin id and
 * jump URL as selection arguments of a content-provider query. It reports start, success or
 * failure. After a success, scheduleJumpCheck arms one delayed check that reports if this app has
 * gone to the background. The static sJumping flag keeps a single check pending at a time.
 */
package com.kwad.components.core.smallapp.jump;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.commercial.smallApp.JumpFrom;
import com.kwad.sdk.commercial.smallApp.SmallAppReporter;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.lifecycle.ActivityCallbackHub;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.ExceptionUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.decoder.impl.StringDecoder;

public final class SmallAppJumper {
   private static boolean sJumping;

   public static boolean isSmallAppJumpValid(AdInfo info) {
      if (info != null) {
         AdInfo.SmallAppJumpInfo smallAppJumpInfo = info.adConversionInfo.smallAppJumpInfo;
         // True only when the info, its jump info and all three strings are present;
         // adConversionInfo itself is read without a null check.
         if (smallAppJumpInfo != null
            && !TextUtils.isEmpty(smallAppJumpInfo.mediaSmallAppId)
            && !TextUtils.isEmpty(info.adConversionInfo.smallAppJumpInfo.originId)
            && !TextUtils.isEmpty(info.adConversionInfo.smallAppJumpInfo.smallAppJumpUrl)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Returns 0 if the jump info is invalid, -1 if the jump failed and 1 on success.
    */
   public static int openSmallApp(Context context, AdInfo.SmallAppJumpInfo jumpInfo, JumpFrom jumpFrom, AdTemplate adTemplate) {
      if (!AdInfoHelper.isSmallAppJumpValid(jumpInfo)) {
         SmallAppReporter.reportJumpFailed(adTemplate, jumpFrom, jumpInfo, StringDecoder.decodeString(new byte[]{}, 186));
         AdLog.logSmallAppJumpFailed(adTemplate, 1);
         return 0;
      } else {
         Cursor cursor = null;

         try {
            SmallAppReporter.reportJumpStart(adTemplate, jumpFrom, jumpInfo);
            // getLaunchIntentForPackage returns null when the package is not installed;
            // getComponent below then throws, and the catch turns that into -1.
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(StringDecoder.decodeString(new byte[]{}, 231));
            Intent intent = new Intent(StringDecoder.decodeString(new byte[]{}, 74));
            intent.addCategory(TextDecoder.decode(new byte[]{}, 125));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because the context may not be an
            // Activity.
            intent.addFlags(268435456);
            intent.setComponent(launchIntentForPackage.getComponent());
            context.startActivity(intent);
            // The query is used to deliver the jump fields; projection, selection and sort order
            // are null and only the selection arguments carry data.
            cursor = context.getContentResolver()
               .query(
                  Uri.parse(StringDecoder.decodeString(new byte[]{}, 243)),
                  null,
                  null,
                  new String[]{jumpInfo.mediaSmallAppId, jumpInfo.originId, jumpInfo.smallAppJumpUrl, TextDecoder.decode(new byte[]{}, 78), ""},
                  null
               );
            if (cursor != null) {
               IoUtils.closeQuietly(cursor);
            }

            SmallAppReporter.reportJumpSuccess(adTemplate, jumpFrom, jumpInfo);
            AdLog.reportEvent(adTemplate, TextDecoder.decode(new byte[]{}, 182), 1, null);
            // The background check is armed only after the launch and the query both succeed.
            scheduleJumpCheck(jumpFrom, jumpInfo.mediaSmallAppId, jumpInfo.originId, jumpInfo.smallAppJumpUrl, adTemplate);
         } catch (Throwable e) {
            SmallAppReporter.reportJumpFailed(adTemplate, jumpFrom, jumpInfo, ExceptionUtils.getStackTraceString(e));
            AdLog.logSmallAppJumpFailed(adTemplate, 2);
            // The finally block still closes the cursor on this path.
            return -1;
         } finally {
            IoUtils.closeQuietly(cursor);
         }

         return 1;
      }
   }

   private static void setJumping(boolean jumping) {
      sJumping = jumping;
   }

   public static void clearJumping(boolean jumping) {
      // Clears the flag so a later successful jump can arm a new check.
      setJumping(false);
   }

   public static int openSmallAppFromAd(Context context, AdTemplate adTemplate) {
      AdInfo info = AdInfoHelper2.getAdInfo(adTemplate);
      // Web-source ads return 0 at once, with no failure report.
      if (AdInfoHelper.isWebSourceType(info)) {
         return 0;
      } else {
         return openSmallApp(context, info.adConversionInfo.smallAppJumpInfo, JumpFrom.AD_PAGE, adTemplate);
      }
   }

   private static boolean isJumping() {
      return sJumping;
   }

   // After the configured delay, reports the jump if the app is no longer in the foreground.
   private static void scheduleJumpCheck(JumpFrom jumpFrom, String mediaSmallAppId, String originId, String jumpUrl, AdTemplate adTemplate) {
      // While a check is pending, further successful jumps arm no new one.
      if (!isJumping()) {
         setJumping(true);
         // The abs accepts a negative setting: -5 becomes 5 and waits 5 × 1000 = 5000 ms; 0 arms
         // no check and resets the flag at once.
         int delaySeconds = Math.abs(SdkConfigHelper.getSmallAppJumpCheckDelay());
         if (delaySeconds > 0) {
            ExceptionUtils.postDelayed(new Runnable() {
               @Override
               public final void run() {
                  // The flag is cleared when the check runs, whatever the result.
                  SmallAppJumper.clearJumping(false);
                  ActivityCallbackHub.getInstance();
                  // A report is made only if the app is in the background once the delay ends;
                  // otherwise nothing is logged.
                  if (!ActivityCallbackHub.isAppOnForeground()) {
                     SmallAppReporter.reportAppInBackground(adTemplate, jumpFrom, mediaSmallAppId, originId, jumpUrl);
                     AdLog.reportSimpleEvent(adTemplate, TextDecoder.decode(new byte[]{}, 120), 1);
                  }
               }
            }, null, delaySeconds * 1000L);
         } else {
            setJumping(false);
         }
      }
   }
}
