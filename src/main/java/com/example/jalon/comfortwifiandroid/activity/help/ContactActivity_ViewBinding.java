/*
 * Binds ContactActivity's call and email image buttons to the views with the matching ids in a
 * source view, and clears both fields on unbind. The one-argument constructor searches the
 * activity window's decor view. Each lookup fails at binding time if the id is missing from the
 * layout.
 */
package com.example.jalon.comfortwifiandroid.activity.help;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jalon.comfortwifiandroid.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    target.mCallBtn = Utils.findRequiredViewAsType(source, R.id.callBtn, "field 'mCallBtn'", ImageButton.class);
    target.mEmailBtn = Utils.findRequiredViewAsType(source, R.id.emailBtn, "field 'mEmailBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // Unbinding is allowed only once, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCallBtn = null;
    target.mEmailBtn = null;
  }
}
