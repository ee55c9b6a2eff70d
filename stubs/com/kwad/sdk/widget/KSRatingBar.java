// Stands in for the Kuaishou ad SDK (not part of this source): a five-star rating bar showing an app's score.
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class KSRatingBar extends RatingBar {
    public KSRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(0.5f);
        setIsIndicator(true);
    }

    public void setStar(float stars) {
        setRating(stars);
    }
}
