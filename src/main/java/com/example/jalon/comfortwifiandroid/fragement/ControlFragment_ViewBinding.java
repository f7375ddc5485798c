/*
 * A ButterKnife binding class for ControlFragment: ButterKnife.bind in onCreateView creates it,
 * and it fills the fragment's three annotated view fields from the inflated layout.
 * Utils.findRequiredViewAsType fails if an id is missing or has the wrong type. unbind nulls the
 * fields again.
 */
package com.example.jalon.comfortwifiandroid.fragement;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.view.LHTopTitleBar;
import com.rd.pageindicatorview.view.PageIndicatorView;

public class ControlFragment_ViewBinding implements Unbinder {
  private ControlFragment target;

  public ControlFragment_ViewBinding(ControlFragment target, View source) {
    this.target = target;

    target.mTopTitleBar = Utils.findRequiredViewAsType(source, R.id.topTitleV, "field 'mTopTitleBar'", LHTopTitleBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicatV, "field 'mIndicatorView'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    ControlFragment target = this.target;
    // Clearing target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitleBar = null;
    target.mViewPager = null;
    target.mIndicatorView = null;
  }
}
