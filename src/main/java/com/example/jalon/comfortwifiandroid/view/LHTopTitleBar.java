/*
 * A horizontal layout that inflates a title view into itself and shows the title given in its XML
 * attribute. setTopTitle can replace that title later.
 */
package com.example.jalon.comfortwifiandroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jalon.comfortwifiandroid.R;

public class LHTopTitleBar extends LinearLayout {

    /**
     * Stays null when only a Context is given, because that constructor inflates nothing, so
     * setTopTitle then does nothing.
     */
    private TextView mTopTxV;

    public void setTopTitle(String title) {
        if (mTopTxV != null) {
            mTopTxV.setText(title);
        }
    }

    public LHTopTitleBar(Context context) {
        super(context);
    }

    public LHTopTitleBar(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0 so that XML inflation reaches the constructor that inflates the
        // layout.
        this(context, attrs, 0);
    }

    public LHTopTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater
                .from(context)
                .inflate(R.layout.view_top_bar, this);
        mTopTxV = findViewById(R.id.textView);
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.LHTopTitleBar);
        // First attribute of the LHTopTitleBar styleable holds the title
        String titleStr = ta.getString(0);
        // If the attribute is absent, titleStr is null and the label shows empty text.
        mTopTxV.setText(titleStr);
        // Recycled once read, returning the TypedArray to the shared pool.
        ta.recycle();
    }
}
