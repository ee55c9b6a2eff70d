// Stand-in for the Kuaishou ad SDK (not part of this source): the title bar of an ad page: its title and a
// close button.
package com.kwad.components.core.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class TitleBarHelper {
    private final LinearLayout titleBarView;
    private final TextView titleView;
    private final ImageView closeView;
    @Nullable
    private TitleBarClickListener listener;

    public interface TitleBarClickListener {
        void onTitleBarClick(View view);

        void onCloseClick(View view);
    }

    public TitleBarHelper(Context context) {
        titleBarView = new LinearLayout(context);
        titleBarView.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        titleBarView.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBarView.addView(closeView);
        titleBarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTitleBarClick(view);
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCloseClick(view);
                }
            }
        });
        // The bar goes on top of the page (activity) it is made for.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(titleBarView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setModel(TitleBarModel model) {
        titleView.setText(model.title);
    }

    public void setCloseButtonVisible(boolean visible) {
        closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setClickListener(TitleBarClickListener listener) {
        this.listener = listener;
    }

    public ViewGroup getTitleBarView() {
        return titleBarView;
    }
}
