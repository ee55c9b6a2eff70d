// Stand-in for the Kuaishou ad SDK (not part of this source): the tags of an app ad, one label each.
package com.kwad.components.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class KsAppTagsView extends LinearLayout {
    public KsAppTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppTags(List<String> tags) {
        removeAllViews();
        for (String tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag);
            addView(view);
        }
    }
}
