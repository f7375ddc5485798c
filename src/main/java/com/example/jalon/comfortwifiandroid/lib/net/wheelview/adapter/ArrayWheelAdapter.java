/*
 * Shows each item of a generic list as text in a reusable WheelItem row of the wheel.
 */
package com.example.jalon.comfortwifiandroid.lib.net.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelItem;

/**
 *  滚轮Adapter
 */
public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {
  private Context mContext;

  public ArrayWheelAdapter(Context context) {
    mContext = context;
  }

  @Override
  public View bindView(int position, View view, ViewGroup parent) {
    // A recycled view is reused and must be a WheelItem, or the cast below throws.
    if (view == null) {
      view = new WheelItem(mContext);
    }
    WheelItem wheelItem = (WheelItem) view;

    T data = getItem(position);
    // CharSequence items keep their styling; anything else goes through toString, so Integer 5
    // shows "5". Items must not be null.
    if (data instanceof CharSequence) {
      wheelItem.setText((CharSequence) data);
    } else {
      wheelItem.setText(data.toString());
    }

    return view;
  }
}
