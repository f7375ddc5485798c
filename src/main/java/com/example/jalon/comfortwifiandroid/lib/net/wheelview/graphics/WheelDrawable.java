/*
 * Base background for WheelView, sized to the view. It fills backgroundColor over the whole area
 * and gives subclasses selectedTop and selectedBottom, the band of the middle row. The paint is
 * shared so subclasses can reuse it after calling super.draw.
 */
package com.example.jalon.comfortwifiandroid.lib.net.wheelview.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelView;

/**
 * Plain wheel background: fills the style's background colour.
 */
public class WheelDrawable extends Drawable {
  protected int mWidth;
  protected int mHeight;
  protected WheelView.WheelViewStyle mStyle;
  protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public WheelDrawable(int width, int height, WheelView.WheelViewStyle style) {
    mWidth = width;
    mHeight = height;
    mStyle = style;
  }

  /**
   * Top and bottom of the middle row, the selected one.
   */
  protected float selectedTop() {
    // The band is one row tall and centred in the view, because the view height is WHEEL_SIZE
    // rows. With a height of 400 and WHEEL_SIZE 5, the band runs 200−40 = 160 to 200+40 = 240,
    // which is exactly the 80 px middle row.
    return mHeight / 2f - mHeight / (2f * WheelView.WHEEL_SIZE);
  }

  protected float selectedBottom() {
    return mHeight / 2f + mHeight / (2f * WheelView.WHEEL_SIZE);
  }

  @Override
  public void draw(Canvas canvas) {
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setColor(mStyle.backgroundColor);
    canvas.drawRect(0, 0, mWidth, mHeight, mPaint);
  }

  @Override
  public void setAlpha(int alpha) {
    // Alpha and colour filter go only to the shared paint, so they affect every shape drawn with
    // it.
    mPaint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    mPaint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    // Translucent, because style colours may carry alpha.
    return PixelFormat.TRANSLUCENT;
  }
}
