/*
 * Connects HelpFragment's mRecyclerView field to the recyView view of the inflated layout, and
 * clears it again in unbind.
 */
package com.example.jalon.comfortwifiandroid.fragement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jalon.comfortwifiandroid.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    // A required lookup: ButterKnife fails binding if recyView is absent or not a RecyclerView,
    // quoting the field name in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
