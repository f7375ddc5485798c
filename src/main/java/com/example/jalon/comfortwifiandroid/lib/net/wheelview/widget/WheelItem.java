/*
 * One wheel row: a horizontal LinearLayout centring an ImageView and a TextView. The image stays
 * hidden until setImage gives it a resource.
 */
package com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the wheel: an optional image beside a centred text.
 */
public class WheelItem extends LinearLayout {
  private ImageView mImage;
  private TextView mText;

  public WheelItem(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    // The row height comes from WheelView.itemHeight, so rows match the header and footer blanks
    // and the drawn middle band, and snapping lines rows up with it.
    setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
        WheelView.itemHeight(context)));
    mImage = new ImageView(context);
    // Hidden with GONE rather than INVISIBLE, so a text-only row takes no space for the image and
    // the text stays centred.
    mImage.setVisibility(View.GONE);
    addView(mImage);
    mText = new TextView(context);
    mText.setTextColor(Color.BLACK);
    mText.setTextSize(16);
    addView(mText);
  }

  public void setText(CharSequence text) {
    mText.setText(text);
  }

  public void setImage(int resId) {
    mImage.setImageResource(resId);
    mImage.setVisibility(View.VISIBLE);
  }
}
