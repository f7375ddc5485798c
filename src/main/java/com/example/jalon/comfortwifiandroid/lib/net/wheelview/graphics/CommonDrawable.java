/*
 * Common skin. It paints the base background first, then strokes a rounded rectangle in
 * holoBorderColor around the band of the selected row, using the corner radius and stroke width
 * WheelView passes in.
 */
package com.example.jalon.comfortwifiandroid.lib.net.wheelview.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelView;

/**
 * Common wheel background: the background colour with a rounded frame around the middle row.
 */
public class CommonDrawable extends WheelDrawable {
  private int mFilletRadius;
  private int mStrokeWidth;

  public CommonDrawable(int width, int height, WheelView.WheelViewStyle style, int filletRadius,
                        int strokeWidth) {
    super(width, height, style);
    mFilletRadius = filletRadius;
    mStrokeWidth = strokeWidth;
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setStrokeWidth(mStrokeWidth);
    mPaint.setColor(mStyle.holoBorderColor);
    // A stroke is centred on its path, so the rectangle is inset by half the width to keep the
    // frame inside the row and the view. For example, a width of 2 gives an inset of 1 px on every
    // side.
    float half = mStrokeWidth / 2f;
    canvas.drawRoundRect(new RectF(half, selectedTop() + half, mWidth - half, selectedBottom() - half),
        mFilletRadius, mFilletRadius, mPaint);
  }
}
