/*
 * A HorizontalScrollView that ignores sideways drags shorter than 60 pixels from where the touch
 * began, so small moves don't scroll it. Both handlers record the starting raw x, and onTouchEvent
 * measures each move against that point.
 */
package com.example.jalon.comfortwifiandroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class LHHorizontalScrollView extends HorizontalScrollView {

    /**
     * Raw screen x, in pixels, where the current gesture started.
     */
    private int touchBegin;

    public LHHorizontalScrollView(Context context) {
        super(context);
    }

    public LHHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LHHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchBegin = (int) ev.getRawX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int deltaX = (int) (ev.getRawX() - touchBegin);
            // Ignore small horizontal moves so they don't start a scroll
            if (Math.abs(deltaX) < 60) {
                // Returning false skips the parent's scrolling: starting at 100 and moving to 150
                // gives deltaX 50, under 60, so nothing scrolls.
                return false;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Records the start point on every event passed here, not only on down, so the baseline
        // can shift during a gesture.
        touchBegin = (int) ev.getRawX();
        return super.onInterceptTouchEvent(ev);
    }
}
