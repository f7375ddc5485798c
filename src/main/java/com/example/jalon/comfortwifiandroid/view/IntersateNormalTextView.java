/*
 * A TextView that, when built with attributes (as during XML inflation), loads a font file from
 * the app's assets and applies it as its typeface.
 */
package com.example.jalon.comfortwifiandroid.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class IntersateNormalTextView extends TextView {
    /**
     * Built without attributes, so the default typeface is kept.
     */
    public IntersateNormalTextView(Context context) {
        super(context);
    }

    public IntersateNormalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A new Typeface is created from the asset on each construction.
        setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Interstate-Regular.ttf"));
    }

    public IntersateNormalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Interstate-Regular.ttf"));
    }

    /**
     * Unlike the two- and three-argument constructors, this one applies no custom typeface.
     */
    public IntersateNormalTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
