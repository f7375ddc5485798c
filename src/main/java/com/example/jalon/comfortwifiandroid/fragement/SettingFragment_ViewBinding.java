/*
 * Connects SettingFragment's eight view fields to the views with matching ids in the inflated
 * layout, and clears all of them in unbind. Binding happens once, in the constructor; unbind may
 * run only once.
 */
package com.example.jalon.comfortwifiandroid.fragement;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelView;
import com.rd.pageindicatorview.view.PageIndicatorView;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife fails binding if an id is missing or its view is not
    // the expected type, and quotes the field name in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStyleLayout = Utils.findRequiredViewAsType(source, R.id.styleLinerLay, "field 'mStyleLayout'", LinearLayout.class);
    target.mBlueLayout = Utils.findRequiredViewAsType(source, R.id.blueLayout, "field 'mBlueLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.hScrolV, "field 'mScrollView'", HorizontalScrollView.class);
    target.mIndicatV = Utils.findRequiredViewAsType(source, R.id.indicatV, "field 'mIndicatV'", PageIndicatorView.class);
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'mWheelView'", WheelView.class);
    target.mSetBtn = Utils.findRequiredViewAsType(source, R.id.setBtn, "field 'mSetBtn'", Button.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipRefresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Calling unbind again throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are set back to null, so the fragment holds no references to the old views
    // once unbound.
    target.mRecyclerView = null;
    target.mStyleLayout = null;
    target.mBlueLayout = null;
    target.mScrollView = null;
    target.mIndicatV = null;
    target.mWheelView = null;
    target.mSetBtn = null;
    target.mRefreshLayout = null;
  }
}
