/*
 * Stand-in for the rating control com.github.ornolfr.ratingview.RatingView, which no registry
 * here serves: the framework's RatingBar inflates from the layout and shows the rating that
 * setRating(float) gives.
 */
package com.github.ornolfr.ratingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class RatingView extends RatingBar {

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
