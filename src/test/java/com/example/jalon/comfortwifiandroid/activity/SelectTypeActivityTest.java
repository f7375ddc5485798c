/*
 * A Robolectric test of the model picker: the wheel is flung onto a row, the screen must snap
 * exactly onto it, and Set must store the matching drive type and open the remote screen. spin is
 * public so other tests can turn the same wheel the way a user would.
 */
package com.example.jalon.comfortwifiandroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.NetConfig.ConfigSixActivity;
import com.example.jalon.comfortwifiandroid.activity.Remote.RemoteActivity;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget.WheelView;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectTypeActivityTest {

    /** Flings the wheel a little past the given number of rows; it has to snap back onto a row. */
    public static void spin(WheelView wheel, int rows) {
        // Idling first makes sure the wheel is laid out, so the first row has a real height.
        shadowOf(Looper.getMainLooper()).idle();
        int rowHeight = wheel.getChildAt(0).getHeight();
        // The extra third of a row makes the wheel stop between rows so the snap has to correct
        // it. With 90 px rows and 3 rows this scrolls 270 + 30 = 300 px over 50 ms.
        wheel.smoothScrollBy(rows * rowHeight + rowHeight / 3, 50);
        // Two seconds of looper time lets both the fling and the snap-back animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void setStoresTheModelOnTheWheelAndOpensTheRemote() {
        SelectTypeActivity activity = Robolectric.buildActivity(SelectTypeActivity.class).setup().get();
        WheelView wheel = activity.findViewById(R.id.wheelV);
        assertEquals(0, wheel.getCurrentPosition());
        // Opening the picker asks for coarse location, which Android requires for Bluetooth scans
        // on many versions.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_COARSE_LOCATION));

        spin(wheel, 3);
        assertEquals(3, wheel.getCurrentPosition());
        int middle = wheel.getHeight() / 2;
        int snapped = 0;
        for (int i = 0; i < wheel.getChildCount(); i++) {
            // Finds the row that straddles the wheel's vertical middle and records how far its
            // centre is from that middle. 0 means the row sits exactly centred.
            if (wheel.getChildAt(i).getTop() < middle && wheel.getChildAt(i).getBottom() > middle) {
                snapped = (wheel.getChildAt(i).getTop() + wheel.getChildAt(i).getBottom()) / 2 - middle;
            }
        }
        assertEquals(0, snapped);

        activity.findViewById(R.id.setBtn).performClick();

        // Row 3 of the wheel stores TYPE_SSX45.
        assertEquals(ConfigSixActivity.TYPE_SSX45, LHSharePreferenceTool.getDriveType(activity));
        Intent started;
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (!RemoteActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        assertTrue(activity.isFinishing());
    }
}
