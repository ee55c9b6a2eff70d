/*
 * Shows the coupon card as a full-screen dialog fragment. show packs the template as JSON and the
 * anchor point into the fragment arguments, onCreate rebuilds both from those arguments, and
 * onCreateContentView builds the CouponDialog, styles the window and binds the template. The
 * fragment acts as the card's callback: an action dismisses it and then informs the listener,
 * while a close request only dismisses it.
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.tips.RewardModel;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class CouponDialogFragment
        extends ProxyDialogFragment implements CouponDialog.CouponDialogCallback {

    private int[] anchorLocation;
    private AdTemplate mAdTemplate;
    private CouponDialog couponDialog;
    private CouponDialogListener listener;

    public static void show(Activity activity, AdTemplate adTemplate, CouponDialogListener couponDialogListener, int[] anchorLocation) {
        // Nothing is shown when either the activity or the template is null.
        if (adTemplate != null && activity != null) {
            // Carrying the template as a JSON string in the arguments lets onCreate rebuild it
            // from the Bundle rather than keep the caller's object.
            String json = adTemplate.toJson().toString();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decodeString(new byte[] {}, 145), json);
            bundle.putIntArray(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 114), anchorLocation);
            CouponDialogFragment couponDialogFragment = new CouponDialogFragment();
            couponDialogFragment.setListener(couponDialogListener);
            couponDialogFragment.setArguments(bundle);
            couponDialogFragment.show(activity.getFragmentManager(), app.codec.strings.StringDecoder.decodeString(new byte[] {}, 201));
        }
    }

    @Override
    public final void onCouponAction() {
        // Dismisses before notifying, so the listener runs while the dialog is already being
        // closed.
        dismiss();
        if (listener != null) {
            listener.onCouponAction();
        }
    }

    @Override
    public final void onCloseRequested() {
        // Only dismisses; the listener is not told about a close that follows the timed exit.
        dismiss();
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey(StringDecoder.decodeString(new byte[] {}, 24))) {
                // A parse failure is only logged and leaves mAdTemplate as a fresh template that
                // parseJson has not filled, or has only partly filled.
                try {
                    String string = arguments.getString(StringDecoder.decodeString(new byte[] {}, 172));
                    mAdTemplate = new AdTemplate();
                    mAdTemplate.parseJson(new JSONObject(string));
                } catch (Exception e) {
                    Log2.printStackTraceOnly(e);
                }
            }
            // Each argument is read only when its key is present, so a missing anchor leaves
            // anchorLocation null and the card exits without moving.
            if (arguments.containsKey(StringDecoder.decodeString(new byte[] {}, 160))) {
                anchorLocation = arguments.getIntArray(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 58));
            }
        }
    }

    private void setListener(CouponDialogListener couponDialogListener) {
        listener = couponDialogListener;
    }

    @Override
    public final View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // onCreate has already run, so the card gets the anchor that was passed to show.
        couponDialog = new CouponDialog(inflater.getContext(), container, anchorLocation);
        couponDialog.setCallback(this);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            getDialog().setCanceledOnTouchOutside(false);
            // -1 is MATCH_PARENT for width and height; with zero dim and a transparent background,
            // only the card's own views cover the activity.
            window.setLayout(-1, -1);
            window.setDimAmount(0.0f);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        couponDialog.bind(RewardModel.create(this.mAdTemplate));
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Swallow the back key press so the dialog stays open
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN; only the back key's down
                // event is consumed, while its up event and all other keys are passed on.
                return i == 4 && keyEvent.getAction() == 0;
            }
        });
        return couponDialog.getRootView();
    }

    public interface CouponDialogListener {
        void onCouponAction();
    }
}
