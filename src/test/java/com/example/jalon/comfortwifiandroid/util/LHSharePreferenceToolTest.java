/*
 * Robolectric tests of LHSharePreferenceTool against the test application's preferences.
 * Robolectric gives each test a fresh application, so the first test sees nothing stored. The
 * tests check the defaults, that each setter's value reads back through its getter, and how the
 * stored ring id maps to a display name.
 */
package com.example.jalon.comfortwifiandroid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.jalon.comfortwifiandroid.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LHSharePreferenceToolTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void defaultsBeforeAnythingIsStored() {
        // An unset drive type reads as 11; the alarm flags are false, the clock is 0:00 and the
        // ring is R.raw.none.
        assertEquals(11, LHSharePreferenceTool.getDriveType(context));
        assertFalse(LHSharePreferenceTool.getAlarmSwitchState(context));
        assertFalse(LHSharePreferenceTool.getAlarmFlat(context));
        assertEquals(0, LHSharePreferenceTool.getClockHour(context));
        assertEquals(0, LHSharePreferenceTool.getClockMinute(context));
        assertEquals(R.raw.none, LHSharePreferenceTool.getAlarmRing(context));
        assertEquals("NONE", LHSharePreferenceTool.getRingString(context));
        // Unset strings read as empty strings, not null, and unset weeks read as an empty set.
        assertEquals("", LHSharePreferenceTool.getConnectDeviceId(context));
        assertEquals("", LHSharePreferenceTool.getMemoryPosition(context));
        assertTrue(LHSharePreferenceTool.getAlarmWeeks(context).isEmpty());
    }

    @Test
    public void storedValuesReadBack() {
        // Argument order differs between setters: setDriveTyep, setConnectDeviceId and
        // setAlarmWeeks take the value first and the context last, while the others take the
        // context first.
        LHSharePreferenceTool.setDriveTyep(19, context);
        LHSharePreferenceTool.setAlarmSwitch(context, true);
        LHSharePreferenceTool.setAlarmFlat(context, true);
        LHSharePreferenceTool.setClockHour(context, 6);
        LHSharePreferenceTool.setClockMinute(context, 45);
        LHSharePreferenceTool.setConnectDeviceId("AA:BB", context);
        LHSharePreferenceTool.setMemoryPosition(context, "A");
        LHSharePreferenceTool.setAlarmWeeks(Collections.singleton("2"), context);

        assertEquals(19, LHSharePreferenceTool.getDriveType(context));
        assertTrue(LHSharePreferenceTool.getAlarmSwitchState(context));
        assertTrue(LHSharePreferenceTool.getAlarmFlat(context));
        assertEquals(6, LHSharePreferenceTool.getClockHour(context));
        assertEquals(45, LHSharePreferenceTool.getClockMinute(context));
        assertEquals("AA:BB", LHSharePreferenceTool.getConnectDeviceId(context));
        assertEquals("A", LHSharePreferenceTool.getMemoryPosition(context));
        // Weeks are stored and read back as a set of strings.
        assertEquals(Collections.singleton("2"), LHSharePreferenceTool.getAlarmWeeks(context));
    }

    @Test
    public void ringNamesFollowTheStoredRing() {
        // The two arrays are parallel, so each ring id at index i must give names[i].
        int[] rings = {R.raw.butterfly, R.raw.givemeachance, R.raw.jazz, R.raw.missyounow, R.raw.training, R.raw.none};
        String[] names = {"butterfly", "give me a chance", "jazz", "miss you now", "training", "NONE"};
        for (int i = 0; i < rings.length; i++) {
            LHSharePreferenceTool.setAlarmRing(context, rings[i]);
            assertEquals(names[i], LHSharePreferenceTool.getRingString(context));
        }
        // An id that is not one of the rings, here a layout id, falls back to the name "NONE".
        LHSharePreferenceTool.setAlarmRing(context, R.layout.ring_item);
        assertEquals("NONE", LHSharePreferenceTool.getRingString(context));
    }
}
