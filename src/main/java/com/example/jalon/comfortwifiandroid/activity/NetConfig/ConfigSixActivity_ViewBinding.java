/*
 * Fills the two button fields of ConfigSixActivity by id and clears them again. Each lookup under
 * the given root fails if that view is absent or is not a Button. unbind nulls both fields and may
 * run only once per binder.
 */
package com.example.jalon.comfortwifiandroid.activity.NetConfig;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jalon.comfortwifiandroid.R;

public class ConfigSixActivity_ViewBinding implements Unbinder {
  private ConfigSixActivity target;

  public ConfigSixActivity_ViewBinding(ConfigSixActivity target) {
    // With no explicit root, the activity window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ConfigSixActivity_ViewBinding(ConfigSixActivity target, View source) {
    this.target = target;

    target.yesBtn = Utils.findRequiredViewAsType(source, R.id.yesBtn, "field 'yesBtn'", Button.class);
    target.noBtn = Utils.findRequiredViewAsType(source, R.id.noBtn, "field 'noBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ConfigSixActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yesBtn = null;
    target.noBtn = null;
  }
}
