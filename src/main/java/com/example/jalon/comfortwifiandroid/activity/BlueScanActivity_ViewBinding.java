/*
 * Links BlueScanActivity's cancel button and device list to the views in its layout. The
 * one-argument constructor searches the window's decor view, and each lookup fails if the id is
 * missing or has the wrong type.
 */
package com.example.jalon.comfortwifiandroid.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jalon.comfortwifiandroid.R;

public class BlueScanActivity_ViewBinding implements Unbinder {
  private BlueScanActivity target;

  public BlueScanActivity_ViewBinding(BlueScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlueScanActivity_ViewBinding(BlueScanActivity target, View source) {
    this.target = target;

    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'mCancelBtn'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlueScanActivity target = this.target;
    // Clearing target before the fields makes any later unbind call throw, not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelBtn = null;
    target.mRecyclerView = null;
  }
}
