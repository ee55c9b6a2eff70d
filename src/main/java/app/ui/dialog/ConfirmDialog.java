/*
 * Shows a dialog that cannot be cancelled. Its one wired button saves a boolean flag in
 * preferences, reports a stats event and then closes the dialog. Each of the three constructors
 * passes its arguments to the platform Dialog and then calls initView, so the content is ready as
 * soon as the dialog is built.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;
import com.welrinex.stats.StatsReporter;

import app.util3.PrefsStore;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public ConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public ConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.gua, null);

        // Clicking this view is the only way to close the dialog, because back presses and outside
        // touches are turned off below. The flag is saved before the event is sent and before the
        // dialog is dismissed.
        inflate.findViewById(R.id.u4u).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsStore.saveBoolean(StringDecoder.decodeString(new byte[0], 37),
                        StringDecoder.decodeString(new byte[0], 70), true);
                StatsReporter.trackEventWithInfo(StringDecoder.decodeString(new byte[0], 252));
                dismiss();
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(inflate);
    }
}
