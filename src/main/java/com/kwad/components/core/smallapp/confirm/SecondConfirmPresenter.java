/*
 * Drives the confirm view's text and buttons. onCreate finds the content, ensure and cancel views;
 * refreshContent fills the message from the confirm type and attaches the click listener. onClick
 * marks the data confirmed, dismisses the dialog, then starts the jump or logs the cancel. It
 * works through the inherited confirmDialog and mAdInfo.
 */
package com.kwad.components.core.smallapp.confirm;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.smallapp.jump.SmallAppJumpHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.view.layout.ViewUtils;

import app.codec.strings.decoder.impl.StringDecoder;

public final class SecondConfirmPresenter extends ConfirmDialogBase implements View.OnClickListener {
   private TextView cancelView;
   private TextView contentView;
   private TextView ensureView;

   @Override
   @SuppressLint("")
   public final void refreshContent() {
      super.refreshContent();
      // Type 1 shows a prefix followed by the ad's display app name, type 2 a fixed text; any
      // other type leaves the content view unchanged.
      if (this.confirmDialog.confirmData.getType() == 1) {
         this.contentView.setText(new StringBuilder(StringDecoder.decodeString(new byte[]{}, 191)).append(AdInfoHelper.getDisplayAppName(this.mAdInfo)).toString());
      } else if (this.confirmDialog.confirmData.getType() == 2) {
         this.contentView.setText(StringDecoder.decodeString(new byte[]{}, 194));
      }

      // Only the ensure and cancel views get this listener, so onClick sees just those two.
      ViewUtils.setOnClickListeners(this, this.ensureView, this.cancelView);
   }

   @Override
   public final void onClick(View view) {
      // The confirmed flag is set and the dialog dismissed whichever button was pressed, before
      // the branch below.
      this.confirmDialog.confirmData.setConfirmed(true);
      this.confirmDialog.dialogFragment.dismiss();
      if (view == this.ensureView) {
         // The jump starts after dismissal and uses the same data object that now reads as
         // confirmed.
         SmallAppJumpHelper.startJump(this.confirmDialog.confirmData);
         AdLog.reportClick(this.confirmDialog.confirmData.getAdTemplate(), 230);
      } else if (view == this.cancelView) {
         AdLog.reportClick(this.confirmDialog.confirmData.getAdTemplate(), 231);
      }
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      this.contentView = (TextView)this.findViewById(R.id.ksad_second_confirm_content_view);
      this.ensureView = (TextView)this.findViewById(R.id.ksad_second_confirm_ensure);
      this.cancelView = (TextView)this.findViewById(R.id.ksad_second_confirm_cancle);
   }
}
