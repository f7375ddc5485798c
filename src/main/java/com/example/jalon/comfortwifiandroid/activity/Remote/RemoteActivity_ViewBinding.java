/*
 * Assigns RemoteActivity's bottom tab layout by id, failing fast if the view is missing or is not
 * a CommonTabLayout. With no explicit root, the activity's decor view is searched. unbind clears
 * the field and throws IllegalStateException if called twice.
 */
package com.example.jalon.comfortwifiandroid.activity.Remote;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jalon.comfortwifiandroid.R;
import com.flyco.tablayout.CommonTabLayout;

public class RemoteActivity_ViewBinding implements Unbinder {
  private RemoteActivity target;

  public RemoteActivity_ViewBinding(RemoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteActivity_ViewBinding(RemoteActivity target, View source) {
    this.target = target;

    target.mBottomLay = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'mBottomLay'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    RemoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomLay = null;
  }
}
