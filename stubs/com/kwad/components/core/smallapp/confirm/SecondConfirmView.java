// Stand-in for the Kuaishou ad SDK (not part of this source): the view of a second-confirm dialog: a message
// with confirm and cancel, run by a SecondConfirmPresenter.
package com.kwad.components.core.smallapp.confirm;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.core.smallapp.jump.SmallAppJumpHelper;
import com.kwad.sdk.mvp.Presenter;

public class SecondConfirmView extends LinearLayout {
    public final SecondConfirmDialog dialogFragment;
    public final SmallAppJumpHelper.SecondConfirmData confirmData;
    private final Presenter presenter = new Presenter();

    public SecondConfirmView(Activity activity, SecondConfirmDialog dialogFragment,
            SmallAppJumpHelper.SecondConfirmData confirmData) {
        super(activity);
        this.dialogFragment = dialogFragment;
        this.confirmData = confirmData;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addText(activity, "ksad_second_confirm_content_view");
        addText(activity, "ksad_second_confirm_ensure");
        addText(activity, "ksad_second_confirm_cancle");
        presenter.addPresenter(new SecondConfirmPresenter());
        presenter.create(this);
        presenter.bind(this);
    }

    private void addText(Activity activity, String idName) {
        TextView textView = new TextView(activity);
        textView.setId(getResources().getIdentifier(idName, "id", activity.getPackageName()));
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.destroy();
    }
}
