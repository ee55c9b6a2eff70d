/*
 * Shows a confirmation dialog before a small-app jump. showConfirmDialog puts the data and
 * activity straight into fields rather than fragment arguments, so a copy rebuilt by the system
 * has neither and closes itself. While it is open, the shared ConfirmDialogState is marked as
 * showing; onDismiss clears that mark. The content is a SecondConfirmView drawn on a transparent
 * window that ignores outside touches and the back key.
 */
package com.kwad.components.core.smallapp.confirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.components.core.smallapp.jump.SmallAppJumpHelper.SecondConfirmData;
import com.kwad.sdk.core.adlog.AdLog;

import app.codec.strings.decoder.impl.StringDecoder;

public final class SecondConfirmDialog extends ProxyDialogFragment {
   private SecondConfirmData confirmData;
   private Activity mActivity;

   public static void showConfirmDialog(Activity activity, SecondConfirmData confirmData) {
      // With a null activity or null data nothing is created or shown.
      if (activity != null && confirmData != null) {
         SecondConfirmDialog dialog = new SecondConfirmDialog();
         dialog.confirmData = confirmData;
         dialog.mActivity = activity;
         dialog.show(activity.getFragmentManager(), StringDecoder.decodeString(new byte[]{}, 188));
      }
   }

   @Override
   @NonNull
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // Recreated by the system, the dialog has lost its data: it closes.
      if (this.confirmData == null) {
         dismissAllowingStateLoss();
         return super.onCreateDialog(savedInstanceState);
      }
      // Paired with markDismissed in onDismiss, so the shared state reflects whether a confirm
      // dialog is on screen.
      ConfirmDialogState.getInstance().markShowing();
      AdLog.reportShow(this.confirmData.getAdTemplate(), 229, null);
      return super.onCreateDialog(savedInstanceState);
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      super.onDismiss(dialogInterface);
      ConfirmDialogState.getInstance().markDismissed();
   }

   @Override
   public final void onResume() {
      super.onResume();
   }

   @Override
   public final void onStart() {
      super.onStart();
   }

   @Override
   public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
      if (this.confirmData == null) {
         // Matches the early dismissal above: with no data there is no content to build.
         return null;
      }
      // Colour 0 is fully transparent, so only the content view is visible.
      this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
      this.getDialog().setCanceledOnTouchOutside(false);
      // Consume the back key so the dialog can only be closed by its buttons.
      this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
         @Override
         public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // 4 is KeyEvent.KEYCODE_BACK; returning true marks it handled for both press and
            // release, while other keys pass through.
            return keyCode == 4;
         }
      });
      return new SecondConfirmView(this.mActivity, this, this.confirmData);
   }
}
