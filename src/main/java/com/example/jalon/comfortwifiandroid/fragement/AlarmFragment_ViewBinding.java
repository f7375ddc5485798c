/*
 * ButterKnife binder for AlarmFragment: the constructor looks up each view by id in source and
 * assigns it to the matching fragment field, and unbind sets those fields back to null. It runs
 * when AlarmFragment calls ButterKnife.bind.
 */
package com.example.jalon.comfortwifiandroid.fragement;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jalon.comfortwifiandroid.R;

public class AlarmFragment_ViewBinding implements Unbinder {
  private AlarmFragment target;

  public AlarmFragment_ViewBinding(AlarmFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has another view type, and the error message names
    // the field.
    target.alarmOnBtn = Utils.findRequiredViewAsType(source, R.id.onBtn, "field 'alarmOnBtn'", Button.class);
    target.alarmOffBtn = Utils.findRequiredViewAsType(source, R.id.offBtn, "field 'alarmOffBtn'", Button.class);
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.timerPicker, "field 'mTimePicker'", TimePicker.class);
    target.mChooseToneLay = Utils.findRequiredViewAsType(source, R.id.chooseTone, "field 'mChooseToneLay'", LinearLayout.class);
    target.mRingTxV = Utils.findRequiredViewAsType(source, R.id.ringNameTxV, "field 'mRingTxV'", TextView.class);
    target.mASwitch = Utils.findRequiredViewAsType(source, R.id.memASwitch, "field 'mASwitch'", Switch.class);
    target.mBSwitch = Utils.findRequiredViewAsType(source, R.id.memBSwitch, "field 'mBSwitch'", Switch.class);
    target.mframLay = Utils.findRequiredViewAsType(source, R.id.ringContainerLay, "field 'mframLay'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AlarmFragment target = this.target;
    // A second unbind throws; target is cleared first, so the binder no longer refers to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmOnBtn = null;
    target.alarmOffBtn = null;
    target.mTimePicker = null;
    target.mChooseToneLay = null;
    target.mRingTxV = null;
    target.mASwitch = null;
    target.mBSwitch = null;
    target.mframLay = null;
  }
}
