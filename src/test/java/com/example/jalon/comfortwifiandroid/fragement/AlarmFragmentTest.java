/*
 * Robolectric tests for the Alarm tab on the remote screen: turning the alarm on and off, the
 * system alarm it schedules, the frames it writes to the bed, the memory switches and the ring
 * chooser round trip. startAlarmTab has to run first in each test. It sets up the Bed link when
 * asked and opens tab 1, and it sets the activity and view fields the tests then read. A scheduled
 * alarm's saved intent is replayed into AlarmService to follow the path from a firing alarm to the
 * tip screen.
 */
package com.example.jalon.comfortwifiandroid.fragement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;


import com.example.jalon.comfortwifiandroid.Bed;
import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.Service.AlarmService;
import com.example.jalon.comfortwifiandroid.activity.Remote.AlarmTipActivity;
import com.example.jalon.comfortwifiandroid.activity.Remote.ChooseRingActivity;
import com.example.jalon.comfortwifiandroid.activity.Remote.RemoteActivity;
import com.example.jalon.comfortwifiandroid.activity.Remote.RemoteActivityTest;
import com.example.jalon.comfortwifiandroid.util.LHDataParse;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Bed bed;
    private RemoteActivity activity;
    private ViewGroup view;

    @Before
    public void setUp() throws Exception {
        bed = new Bed();
    }

    private void startAlarmTab(boolean connected) {
        if (connected) {
            // The address must be saved before the activity is built, because the activity
            // reconnects to the saved bed while starting.
            LHSharePreferenceTool.setConnectDeviceId(Bed.ADDRESS, context);
        }
        activity = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (connected) {
            bed.advertise();
            bed.accept();
            // Clearing the recorded frames leaves only the ones the alarm tab writes, so counts
            // and last() below refer to them alone.
            bed.written.clear();
        }
        // Tab 1 is the Alarm tab, and its fragment's root view is kept for the finds below.
        view = (ViewGroup) RemoteActivityTest.openTab(activity, 1);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void onSchedulesTheAlarmSetsTheBaseClockAndCoversThePickerOffUndoesIt() {
        startAlarmTab(true);
        TimePicker picker = view.findViewById(R.id.timerPicker);
        picker.setCurrentHour(6);
        picker.setCurrentMinute(45);
        ViewGroup frame = view.findViewById(R.id.ringContainerLay);

        view.findViewById(R.id.onBtn).performClick();
        assertTrue(view.findViewById(R.id.onBtn).isSelected());
        assertTrue(LHSharePreferenceTool.getAlarmSwitchState(context));
        assertEquals(6, LHSharePreferenceTool.getClockHour(context));
        assertEquals(45, LHSharePreferenceTool.getClockMinute(context));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The trigger time must be at most a minute in the past, which keeps a wrongly computed
        // earlier time from passing.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() - 60000);
        // The PendingIntent's saved intent is what the system would deliver when the alarm fires.
        Intent fire = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("alarm", fire.getAction());
        assertEquals(AlarmService.class.getName(), fire.getComponent().getClassName());
        // Turning the alarm on adds a second child to the frame, covering the picker.
        assertEquals(2, frame.getChildCount());

        assertEquals(2, bed.written.size());
        // Two frames, each starting with 0xe7, are written at once. The clock frame follows after
        // a delay.
        assertEquals((byte) 0xe7, bed.written.get(0)[0]);
        assertEquals((byte) 0xe7, bed.written.get(1)[0]);
        // After 150 ms the delayed frame has gone out. It is the clock frame LHDataParse builds
        // from 6:45 with the other two arguments shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertArrayEquals(LHDataParse.getClockData(6, 45, 255, 15), bed.last());

        view.findViewById(R.id.offBtn).performClick();
        assertFalse(LHSharePreferenceTool.getAlarmSwitchState(context));
        assertNull(alarms().getNextScheduledAlarm());
        // Turning the alarm off sends the clock frame built from all zeros, which clears the
        // base's alarm.
        assertArrayEquals(LHDataParse.getClockData(0, 0, 0, 0), bed.last());
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void firedAlarmGoesThroughAlarmServiceToTheTip() {
        startAlarmTab(true);
        view.findViewById(R.id.onBtn).performClick();
        Intent fire = shadowOf(alarms().getNextScheduledAlarm().operation).getSavedIntent();

        // Replaying the saved intent runs what happens when the alarm fires. startCommand(0, 1)
        // delivers it with start id 1.
        AlarmService service = Robolectric.buildService(AlarmService.class, fire).create().startCommand(0, 1).get();
        Intent tip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmTipActivity.class.getName(), tip.getComponent().getClassName());
        // NEW_TASK is needed because the tip is started from a service, not from an activity.
        assertTrue((tip.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(tip.hasExtra("fromhead"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void memorySwitchesExcludeEachOtherAndTheToneComesBackFromTheRingList() {
        startAlarmTab(true);
        Switch a = view.findViewById(R.id.memASwitch);
        Switch b = view.findViewById(R.id.memBSwitch);
        // The switches are set in A, B, A order so each check shows that checking one unchecks the
        // other, in both directions.
        a.setChecked(true);
        assertFalse(b.isChecked());
        b.setChecked(true);
        assertFalse(a.isChecked());
        a.setChecked(true);
        assertFalse(b.isChecked());

        view.findViewById(R.id.onBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // With memory A chosen, byte 6 of the alarm frame written after the delay is 14.
        assertEquals(14, bed.last()[6]);

        view.findViewById(R.id.chooseTone).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChooseRingActivity.class.getName(), choose.getComponent().getClassName());
        LHSharePreferenceTool.setAlarmRing(context, R.raw.jazz);
        // The ring is saved to preferences before the result arrives. The tab then re-reads it and
        // shows the new name, whatever data comes back.
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, null);
        assertEquals("jazz", ((TextView) view.findViewById(R.id.ringNameTxV)).getText().toString());
    }

    @Test
    public void disconnectedTapsOnlyToast() {
        // No address is saved, so the tab has no link and every action stops at the toast.
        startAlarmTab(false);
        view.findViewById(R.id.onBtn).performClick();
        assertEquals("BlueTooth Unconnected!", ShadowToast.getTextOfLatestToast());
        assertFalse(LHSharePreferenceTool.getAlarmSwitchState(context));
        assertNull(alarms().getNextScheduledAlarm());
    }
}
