/*
 * Links SelectTypeActivity's wheel and set button to the views in its layout. The one-argument
 * constructor searches the window's decor view. Each lookup fails if the id is missing or the view
 * has the wrong type. unbind nulls both fields again and can only run once.
 */
package com.example.jalon.comfortwifiandroid.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelView;

public class SelectTypeActivity_ViewBinding implements Unbinder {
  private SelectTypeActivity target;

  public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTypeActivity_ViewBinding(SelectTypeActivity target, View source) {
    this.target = target;

    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheelV, "field 'mWheelView'", WheelView.class);
    target.mSetBtn = Utils.findRequiredViewAsType(source, R.id.setBtn, "field 'mSetBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SelectTypeActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelView = null;
    target.mSetBtn = null;
  }
}
