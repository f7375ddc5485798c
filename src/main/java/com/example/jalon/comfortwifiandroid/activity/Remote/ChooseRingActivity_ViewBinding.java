/*
 * Assigns the back button and recycler view of ChooseRingActivity by id. Each lookup under the
 * given root fails fast if the view is missing or of the wrong type. The one-argument constructor
 * searches the activity's decor view. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.example.jalon.comfortwifiandroid.activity.Remote;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jalon.comfortwifiandroid.R;

public class ChooseRingActivity_ViewBinding implements Unbinder {
  private ChooseRingActivity target;

  public ChooseRingActivity_ViewBinding(ChooseRingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseRingActivity_ViewBinding(ChooseRingActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'mBackBtn'", ImageButton.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseRingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mRecycleView = null;
  }
}
