/*
 * Shows a modal install prompt for one cached ad template and starts installing its downloaded
 * package when confirmed. A single static reference tracks the dialog on screen: show replaces any
 * visible dialog, dismiss clears the reference, and dismissShowing and isDialogShowing query it.
 * showCurrentTemplate takes the newest installable template from AdTemplateCache and passes it to
 * show. Button presses go to an optional click listener as negative or positive, and install
 * results are sent to the SDK reporters.
 */
package com.kwad.sdk.install.reminder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.report.ActionReporter;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.download.DownloadUtils;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.InstallUtils;

import app.logging.facade.LogManager;

/**
 * 安装确认弹框
 */
public final class InstallDialog extends ProxyDialog
{

	/**
	 * Holds the dialog currently shown so a new one can replace it; it references an Activity
	 * until dismiss clears it.
	 */
	@SuppressLint("StaticFieldLeak")
	private static InstallDialog sShowingDialog;

	private final AdTemplate mAdTemplate;
	@Nullable
	private final DialogInterface.OnDismissListener dismissListener;
	@Nullable
	private final DialogInterface.OnClickListener mOnClickListener;


	private InstallDialog(@NonNull Activity activity,
							@NonNull AdTemplate adTemplate,
							@Nullable DialogInterface.OnDismissListener onDismissListener,
							@Nullable DialogInterface.OnClickListener onClickListener) {
		super(activity);
		mAdTemplate = adTemplate;
		dismissListener = onDismissListener;
		mOnClickListener = onClickListener;
	}

	/**
	 * 取消当前正在展示的弹框
	 * @return 是否正在展示
	 */
	public static boolean dismissShowing() {
		// Returns false when nothing is tracked or the tracked dialog is already hidden.
		if (sShowingDialog == null || !sShowingDialog.isShowing()) {
			return false;
		}
		sShowingDialog.dismiss();
		return true;
	}

    @Override
    public final int getLayoutId() {
        return R.layout.ksad_install_dialog;
    }

    @Override
    public final void initView(View contentView) {
        TextView tipsTv = contentView.findViewById(R.id.ksad_install_tips_content);
        TextView installCancel = contentView.findViewById(R.id.ksad_install_cancel);
        TextView installConfirm = contentView.findViewById(R.id.ksad_install_tv);

		/*获取安装提示文案，为空时使用默认文案*/
		AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
		final AdInfo adInfo2 = adInfo;
		// When the configured tips text is empty, falls back to a string resource formatted with
		// the app name.
		String tips = InstallDialogTexts.getTips(AdTemplateHelper.getAdInfo(mAdTemplate));
		tipsTv.setText(tips.equals("") ? mContext.getString(R.string.ksad_install_tips , AdInfoHelper.getAppName(adInfo))
				: tips);
		installConfirm.setText(InstallDialogTexts.getConfirmText());
		installCancel.setText(InstallDialogTexts.getCancelText());
		// Cancel dismisses first, so the dismiss listener runs before the click listener receives
		// BUTTON_NEGATIVE.
		installCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				dismiss();
				if (mOnClickListener != null) {
					mOnClickListener.onClick(InstallDialog.this, DialogInterface.BUTTON_NEGATIVE);
				}
			}
		});
		// Confirm leaves the dialog open; the listener receives BUTTON_POSITIVE before
		// installation starts from the ad's download path.
		installConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				if (mOnClickListener != null) {
					mOnClickListener.onClick(InstallDialog.this, DialogInterface.BUTTON_POSITIVE);
				}
				InstallUtils.installApk(DownloadUtils.getDownloadFilePath(adInfo2),
						new InstallUtils.InstallCallback() {
							@Override
							public final void onFailure(Throwable e) {
								// A failure is reported with code 100003 and the stack trace text;
								// a success logs action 1 and an install-start event.
								ActionReporter.reportInstallError(mAdTemplate, 100003, LogManager.getStackTraceString(e));
							}

							@Override
							public final void onSuccess() {
								AdLog.reportAction(mAdTemplate ,1);
								ActionReporter.reportInstallStart(mAdTemplate);
							}
						});
			}
		});
    }

    @Override
    public final void dismiss() {
		// A throwable from dismissing or from the listener is reported instead of thrown, and
		// sShowingDialog then keeps its old value.
		try {
			super.dismiss();
			if (dismissListener != null) {
				dismissListener.onDismiss(this);
			}
			sShowingDialog = null;
		} catch (Throwable e) {
			ServiceProvider.reportSdkCaughtException(e);
		}
    }

	/**
	 * @return true if the dialog is successfully shown.
	 */
	public static boolean show(Activity activity,
							   AdTemplate adTemplate,
							   @Nullable DialogInterface.OnDismissListener dismissListener,
							   @Nullable DialogInterface.OnClickListener onClickListener) {
		// Returns false without showing anything for a null or finishing activity or a null
		// template.
		if (activity == null || activity.isFinishing() || adTemplate == null) {
			return false;
		}
		if (sShowingDialog != null && sShowingDialog.isShowing()) {
			sShowingDialog.dismiss();
		}
		try {
			InstallDialog dialog =
				new InstallDialog(activity, adTemplate, dismissListener, onClickListener);
			// The reference is stored only after show succeeds; if show throws, false is returned
			// and any previous dialog has already been dismissed.
			dialog.show();
			sShowingDialog = dialog;
			return true;
		} catch (Throwable ignored) {
			return false;
		}
	}

	/**
	 * show dialog for current template.
	 * @return true if dialog is shown successfully, otherwise false.
	 */
	public static boolean showCurrentTemplate(Activity activity,
											@Nullable DialogInterface.OnDismissListener dismissListener,
											@Nullable DialogInterface.OnClickListener onClickListener) {
		if (activity == null || activity.isFinishing()) {
			return false;
		}
		// pollValidTemplate leaves the template in the cache, so the same one can be offered again
		// on a later call.
		AdTemplate adTemplate = AdTemplateCache.getInstance().pollValidTemplate();
		if (adTemplate == null) {
			return false;
		}
		return show(activity, adTemplate, dismissListener, onClickListener);
	}



	public static boolean isDialogShowing() {
		return sShowingDialog != null && sShowingDialog.isShowing();
	}


}
