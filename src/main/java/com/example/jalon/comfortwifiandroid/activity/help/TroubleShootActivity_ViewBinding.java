/*
 * Binds TroubleShootActivity's list view to the view with id recyView, which must exist and be a
 * RecyclerView. When no source view is given, the window's decor view is searched. unbind clears
 * the field once and throws if it is called again.
 */
package com.example.jalon.comfortwifiandroid.activity.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jalon.comfortwifiandroid.R;

public class TroubleShootActivity_ViewBinding implements Unbinder {
  private TroubleShootActivity target;

  @UiThread
  public TroubleShootActivity_ViewBinding(TroubleShootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TroubleShootActivity_ViewBinding(TroubleShootActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TroubleShootActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so a repeated unbind call hits the exception above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
