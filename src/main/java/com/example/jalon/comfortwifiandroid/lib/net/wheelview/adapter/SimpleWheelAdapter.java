/*
 * Fills a WheelItem row with both an image and a name taken from each WheelData entry in mList.
 */
package com.example.jalon.comfortwifiandroid.lib.net.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.jalon.comfortwifiandroid.lib.net.wheelview.common.WheelData;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelItem;

/**
 *  简单滚轮文本绘制器
 *
 */
public class SimpleWheelAdapter extends BaseWheelAdapter<WheelData> {
  private Context mContext;

  public SimpleWheelAdapter(Context context) {
    mContext = context;
  }

  @Override
  public View bindView(int position, View view, ViewGroup parent) {
    // A WheelItem is created only when no recycled view is given; any recycled view must be a
    // WheelItem.
    if (view == null) {
      view = new WheelItem(mContext);
    }
    WheelItem wheelItem = (WheelItem) view;
    // The entry's getId value is passed to setImage, and getName becomes the row text.
    wheelItem.setImage(mList.get(position).getId());
    wheelItem.setText(mList.get(position).getName());
    return view;
  }
}
