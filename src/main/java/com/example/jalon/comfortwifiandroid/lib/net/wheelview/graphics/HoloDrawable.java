/*
 * Holo skin. On top of the base background it fills two bars in holoBorderColor along the top and
 * bottom edges of the selected row.
 */
package com.example.jalon.comfortwifiandroid.lib.net.wheelview.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelView;

/**
 * Holo wheel background: the background colour with a line above and below the middle row.
 */
public class HoloDrawable extends WheelDrawable {
  private int mStrokeWidth;

  public HoloDrawable(int width, int height, WheelView.WheelViewStyle style, int filletRadius,
                      int strokeWidth) {
    super(width, height, style);
    mStrokeWidth = strokeWidth;
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setColor(mStyle.holoBorderColor);
    // Both bars lie inside the row band. With a band of 160..240 and a stroke of 2, the bars cover
    // 160..162 and 238..240.
    canvas.drawRect(0, selectedTop(), mWidth, selectedTop() + mStrokeWidth, mPaint);
    canvas.drawRect(0, selectedBottom() - mStrokeWidth, mWidth, selectedBottom(), mPaint);
  }
}
