/*
 * Stand-in for com.rd.pageindicatorview.view.PageIndicatorView, which no registry reachable here
 * serves: a row of dots, one per page, the selected one in another colour. It follows a ViewPager
 * given to addViewPager; without one, the plain layout attribute count="n" gives the page count.
 * Only the members this app calls are here.
 */
package com.rd.pageindicatorview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {

    private static final int SELECTED_COLOR = Color.rgb(0x33, 0x99, 0xFF);
    private static final int UNSELECTED_COLOR = Color.LTGRAY;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private int mCount;
    private int mSelection;
    private ViewPager mViewPager;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 4 * getResources().getDisplayMetrics().density;
        if (attrs != null) {
            // This stub reads a count attribute that has no namespace. The library reads its own
            // styleable piv_count attribute, so a layout written for the library shows no dots
            // here until a ViewPager is added.
            mCount = attrs.getAttributeIntValue(null, "count", 0);
        }
    }

    public void addViewPager(ViewPager pager) {
        mViewPager = pager;
        mSelection = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        mSelection = position;
        invalidate();
    }

    private int getCount() {
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            return mViewPager.getAdapter().getCount();
        }
        return mCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (Math.max(getCount(), 1) * mRadius * 4);
        int height = (int) (mRadius * 4);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float step = mRadius * 4;
        float x = (getWidth() - count * step) / 2 + step / 2;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mSelection ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x + i * step, getHeight() / 2f, mRadius, mPaint);
        }
    }
}
