/*
 * Chooses the background drawable for a wheel view based on its skin.
 */
package com.example.jalon.comfortwifiandroid.lib.net.wheelview.graphics;

import android.graphics.drawable.Drawable;

import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelView;

public class DrawableFactory {

  public static Drawable createDrawable(WheelView.Skin skin, int width, int height,
                                        WheelView.WheelViewStyle style, int filletRadius,int strokeWidth) {
    // The skin must not be null. Common and Holo receive the fillet radius and stroke width; any
    // other skin gets a WheelDrawable built without them.
    if (skin.equals(WheelView.Skin.Common)) {
      return new CommonDrawable(width, height, style, filletRadius,strokeWidth);
    } else if (skin.equals(WheelView.Skin.Holo)) {
      return new HoloDrawable(width, height, style, filletRadius,strokeWidth);
    } else {
      return new WheelDrawable(width, height, style);
    }
  }
}
