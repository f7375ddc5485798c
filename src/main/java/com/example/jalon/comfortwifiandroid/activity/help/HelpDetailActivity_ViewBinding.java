/*
 * Binds HelpDetailActivity's top title bar and its two text views to the views with matching ids
 * in a source view. The one-argument constructor uses the window's decor view as that source.
 * unbind clears all three fields and throws if it is called a second time.
 */
package com.example.jalon.comfortwifiandroid.activity.help;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.view.LHTopTitleBar;

public class HelpDetailActivity_ViewBinding implements Unbinder {
  private HelpDetailActivity target;

  @UiThread
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the requested class,
    // failing here rather than later in setTitle.
    target.mTopTitleBar = Utils.findRequiredViewAsType(source, R.id.topTitleV, "field 'mTopTitleBar'", LHTopTitleBar.class);
    target.mTitleV = Utils.findRequiredViewAsType(source, R.id.titleTxV, "field 'mTitleV'", TextView.class);
    target.mContentTxV = Utils.findRequiredViewAsType(source, R.id.contentTxV, "field 'mContentTxV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second unbind call throws.
    this.target = null;

    target.mTopTitleBar = null;
    target.mTitleV = null;
    target.mContentTxV = null;
  }
}
