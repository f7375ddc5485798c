/*
 * Binds RemoteGuideActivity's guide image and guide text views by id, using the activity window's
 * decor view unless another source view is given. unbind clears both fields and drops the target,
 * so it can succeed only once.
 */
package com.example.jalon.comfortwifiandroid.activity.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jalon.comfortwifiandroid.R;

public class RemoteGuideActivity_ViewBinding implements Unbinder {
  private RemoteGuideActivity target;

  @UiThread
  public RemoteGuideActivity_ViewBinding(RemoteGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteGuideActivity_ViewBinding(RemoteGuideActivity target, View source) {
    this.target = target;

    // Lookup fails at bind time if guideImgV is missing from the layout or is not an ImageView.
    target.mGuidImgV = Utils.findRequiredViewAsType(source, R.id.guideImgV, "field 'mGuidImgV'", ImageView.class);
    target.mGuideTv = Utils.findRequiredViewAsType(source, R.id.guideTv, "field 'mGuideTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any further unbind call throw.
    this.target = null;

    target.mGuidImgV = null;
    target.mGuideTv = null;
  }
}
