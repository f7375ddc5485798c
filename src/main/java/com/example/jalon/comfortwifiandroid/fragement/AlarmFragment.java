/*
 * Runs a screen for setting one daily alarm, kept in step with a Bluetooth device. The user picks
 * a time in the TimePicker, a ring through ChooseRingActivity, and one of two switches that always
 * mirror each other. Turning the alarm on needs a connected LHBlueManager: it saves the switch
 * state and time in LHSharePreferenceTool, schedules an exact AlarmManager wake-up that starts
 * AlarmService, and sends the time and clock to the device. Turning it off cancels that
 * PendingIntent and clears the device clock. The stored switch state decides which button starts
 * selected and whether a click-swallowing cover is laid over the ring container, both on create
 * and whenever the tab is shown.
 */
package com.example.jalon.comfortwifiandroid.fragement;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.Service.AlarmService;
import com.example.jalon.comfortwifiandroid.activity.Remote.ChooseRingActivity;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueManager;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueOrder;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;
import com.example.jalon.comfortwifiandroid.util.LogUtil;

import java.util.Calendar;
import java.util.Date;

public class AlarmFragment extends Fragment {

    /**
     * The bound fields are package-visible because AlarmFragment_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.onBtn)
    Button alarmOnBtn;
    @BindView(R.id.offBtn)
    Button alarmOffBtn;
    @BindView(R.id.timerPicker)
    TimePicker mTimePicker;
    @BindView(R.id.chooseTone)
    LinearLayout mChooseToneLay;
    @BindView(R.id.ringNameTxV)
    TextView mRingTxV;
    @BindView(R.id.memASwitch)
    Switch mASwitch;
    @BindView(R.id.memBSwitch)
    Switch mBSwitch;
    @BindView(R.id.ringContainerLay)
    FrameLayout mframLay;

    LinearLayout mRootV;
    /**
     * Overlay currently attached to mframLay, or null when none; removeCover uses it to detach the
     * overlay.
     */
    private LinearLayout mCover;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of fragment_alarm must be a LinearLayout for this cast to succeed.
        mRootV = (LinearLayout) inflater.inflate(R.layout.fragment_alarm, container, false);
        // Binding must come before any bound field is touched below.
        ButterKnife.bind(this, mRootV);

        alarmOffBtn.setSelected(true);
        // With state saving off, a restored picker state cannot overwrite the hour and minute that
        // initViewState loads from preferences; blocking descendant focus keeps the picker's child
        // fields from taking focus.
        mTimePicker.setSaveFromParentEnabled(false);
        mTimePicker.setSaveEnabled(false);
        mTimePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        setListener();
        initViewState();

        LogUtil.d(toString(), "oncreat------");


        return mRootV;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d(toString(), "hidechanged:" + hidden);
        // The cover is shown only when the tab becomes visible while the stored alarm is on;
        // hiding the tab always drops it.
        if (!hidden && LHSharePreferenceTool.getAlarmSwitchState(getActivity())) {
            addCover();
        } else {
            removeCover();
        }
    }

    private void setListener() {
        mChooseToneLay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChooseRingActivity.class);
                // Request code 123 is the one onActivityResult checks for.
                startActivityForResult(intent, 123);
            }
        });

        alarmOffBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When not connected, this button only shows a toast; unlike the on button, it
                // does not call reconnect.
                if (!LHBlueManager.sharedManager(getActivity()).isConnected()) {
                    Toast.makeText(getActivity(), "BlueTooth Unconnected!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Pressing the already selected button does nothing, so cancelAlarm and
                // removeCover run only on an on-to-off change.
                if (!v.isSelected()) {
                    v.setSelected(true);
                    alarmOnBtn.setSelected(false);
                    cancelAlarm();
                    removeCover();
                }
            }
        });

        alarmOnBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (!LHBlueManager.sharedManager(getActivity()).isConnected()) {
                    Toast.makeText(getActivity(), "BlueTooth Unconnected!", Toast.LENGTH_SHORT).show();
                    LHBlueManager.sharedManager(getContext()).reconnect();
                    return;
                }

                if (!v.isSelected()) {
                    v.setSelected(true);
                    alarmOffBtn.setSelected(false);

                    // Order: save and schedule locally, send the clock to the device, then lock
                    // the picker with the cover.
                    setLocAlarm();

                    setDeviceClock();

                    addCover();
                }
            }
        });

        // Each switch sets the other to its opposite. Checking A runs B's listener, which sets A
        // to the value it already has, so CompoundButton fires no further change and the loop
        // stops.
        mASwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBSwitch.setChecked(!mASwitch.isChecked());
            }
        });

        mBSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mASwitch.setChecked(!mBSwitch.isChecked());
            }
        });
    }

    private void initViewState() {
        // Restores the ring name, button selection and picker time from the values saved by
        // setLocAlarm, cancelAlarm and ChooseRingActivity.
        mRingTxV.setText(LHSharePreferenceTool.getRingString(getActivity()));

        if (LHSharePreferenceTool.getAlarmSwitchState(getActivity())) {
            alarmOffBtn.setSelected(false);
            alarmOnBtn.setSelected(true);
            // a hidden tab gets its cover from onHiddenChanged when it is shown
            if (!isHidden()) {
                addCover();
            }
        } else {
            alarmOffBtn.setSelected(true);
            alarmOnBtn.setSelected(false);
        }

        mTimePicker.setCurrentHour(LHSharePreferenceTool.getClockHour(getActivity()));
        mTimePicker.setCurrentMinute(LHSharePreferenceTool.getClockMinute(getActivity()));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123) {
            // The ring name is read again from preferences, not from the result Intent, whatever
            // resultCode is.
            mRingTxV.setText(LHSharePreferenceTool.getRingString(getActivity()));
        }
    }

    private void setDeviceClock() {
        LHBlueOrder.setCurrentTime();
        LHBlueOrder.setCurrentTime();
        // Hour, minute and clock type are read into finals now, so the delayed command uses the
        // values from the click. setClock runs 150 ms after the time commands, on the thread that
        // created the Handler; clockType is 14 when switch A is checked and 15 otherwise.
        final int setHour = mTimePicker.getCurrentHour();
        final int setMinute = mTimePicker.getCurrentMinute();
        final int clockType = mASwitch.isChecked() ? 14 : 15;

        new Handler().postDelayed(new Runnable() {
            public void run() {
                LHBlueOrder.setClock(setHour, setMinute, 255, clockType);
            }
        }, 150);
    }

    private void setLocAlarm() {
        // Saves the chosen time and marks the alarm on in preferences before scheduling, so
        // initViewState shows the same state later.
        LHSharePreferenceTool.setAlarmSwitch(getActivity(), true);

        final Calendar myCalendar = Calendar.getInstance();
        myCalendar.setTime(new Date());
        int nowHour = myCalendar.get(Calendar.HOUR_OF_DAY);
        int nowMinute = myCalendar.get(Calendar.MINUTE);

        int setHour = mTimePicker.getCurrentHour();
        int setMinute = mTimePicker.getCurrentMinute();
        LHSharePreferenceTool.setClockHour(getActivity(), setHour);
        LHSharePreferenceTool.setClockMinute(getActivity(), setMinute);

        LogUtil.d(toString(), "hour==" + setHour + "minute==" + setMinute + "week==");

        Calendar cUpdate = Calendar.getInstance();
        cUpdate.set(Calendar.HOUR_OF_DAY, setHour);
        cUpdate.set(Calendar.MINUTE, setMinute);
        cUpdate.set(Calendar.SECOND, 0);

        // A time earlier than now moves to tomorrow. Example: at 08:30, picking 07:15 gives
        // 07:15:00 the next day, while picking 09:00 stays on today; the same hour and minute also
        // stays on today.
        if ((setHour < nowHour) || (setHour == nowHour && setMinute < nowMinute)) {
            cUpdate.add(Calendar.SECOND, 1 * 24 * 60 * 60);//add one day, in seconds
        }

        // Service class, action "alarm" and request code 0 identify this PendingIntent.
        // cancelAlarm builds the same one so that cancel matches it, and FLAG_CANCEL_CURRENT
        // replaces any earlier one, so only one alarm stays pending.
        Intent intent = new Intent(getActivity(), AlarmService.class);
        intent.setAction("alarm");
        PendingIntent pi = PendingIntent
                .getService(getActivity(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        // setExact fires once; nothing here reschedules it for the following day.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, cUpdate.getTimeInMillis(), pi);
    }

    private void cancelAlarm() {
        // Clears the stored switch before cancelling, so the cover is not added again the next
        // time the tab is shown.
        LHSharePreferenceTool.setAlarmSwitch(getActivity(), false);

        Intent intent = new Intent(getActivity(), AlarmService.class);
        intent.setAction("alarm");
        PendingIntent pi = PendingIntent.getService(getActivity(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        ((AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE)).cancel(pi);
        LHBlueOrder.setClock(0, 0, 0, 0);
    }

    private void addCover() {
        // A full-size empty layout is added last to the FrameLayout, so it draws above the
        // existing children and receives touches first.
        LinearLayout coverLayout = new LinearLayout(this.getActivity());
        coverLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mframLay.addView(coverLayout);
        mCover = coverLayout;
        // Swallow clicks so the time picker underneath can't be changed while the alarm is on
        coverLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    private void removeCover() {
        // The null check makes removal a no-op when no cover is attached, for example when the tab
        // is hidden while the alarm is off.
        if (mCover != null) {
            ViewGroup parent = (ViewGroup) mCover.getParent();
            parent.removeView(mCover);
            mCover = null;
        }
    }
}
