/*
 * Drives BlueScanActivity against a simulated Bed on Robolectric's clock. Each test gets a fresh
 * Bed, so LHBlueManager starts anew. The tests cover a scan that lists the bed, a tap that shows
 * the connecting dialog, a connection that is accepted or left unanswered, a scan screen reopened
 * after an earlier one closed, and Bluetooth switched off.
 */
package com.example.jalon.comfortwifiandroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jalon.comfortwifiandroid.Bed;
import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlueScanActivityTest {
    private Bed bed;

    @Before
    public void setUp() throws Exception {
        // A new Bed also resets LHBlueManager's singleton, so no connection state leaks between
        // tests.
        bed = new Bed();
    }

    private BlueScanActivity scanAndTapTheBed() {
        BlueScanActivity activity = Robolectric.buildActivity(BlueScanActivity.class).setup().get();
        // Idling after advertise lets the main-thread work that adds the row run, so the list has
        // a child to check.
        bed.advertise();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyView);
        assertEquals(1, list.getChildCount());
        TextView row = list.getChildAt(0).findViewById(R.id.txV);
        // The row shows the device name and the RSSI from advertise, separated by a newline.
        assertEquals("Comfort Bed\n-52", row.getText().toString());
        list.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void tappedBedConnectsIsStoredAndTheScreenCloses() {
        BlueScanActivity activity = scanAndTapTheBed();
        // Accepting only after the tap, once the app has started its connection, gives the Bed a
        // gatt to take.
        bed.accept();
        shadowOf(Looper.getMainLooper()).idle();

        // On success the dialog closes, the address is saved and the screen finishes itself.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("connect success!", ShadowToast.getTextOfLatestToast());
        assertEquals(Bed.ADDRESS, LHSharePreferenceTool.getConnectDeviceId(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unansweredConnectToastsFailureAndStaysOpen() {
        BlueScanActivity activity = scanAndTapTheBed();
        // Nothing answers the connection, so 11 seconds of clock must run the activity into its
        // failure path. An empty stored id shows that nothing was saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        assertEquals("connect fail!", ShadowToast.getTextOfLatestToast());
        assertEquals("", LHSharePreferenceTool.getConnectDeviceId(activity));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.cancelBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClosedScanScreensTimerLeavesTheReopenedOneScanning() {
        ActivityController<BlueScanActivity> first = Robolectric.buildActivity(BlueScanActivity.class).setup();
        // The three seconds let the first screen's scan and any timers it set start running before
        // it is cancelled and destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        first.get().findViewById(R.id.cancelBtn).performClick();
        first.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BlueScanActivity again = Robolectric.buildActivity(BlueScanActivity.class).setup().get();
        // The clock has now run 5.5 s since the first screen opened. The reopened screen must
        // still be scanning, so advertise adds exactly one row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        bed.advertise();
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.recyView)).getAdapter().getItemCount());
    }

    @Test
    public void bluetoothOffToasts() {
        // Bluetooth is turned off before the activity starts, so its start-up check sees the
        // adapter disabled.
        shadowOf(bed.adapter).setEnabled(false);
        Robolectric.buildActivity(BlueScanActivity.class).setup();
        assertEquals("bluetooth unenabled!", ShadowToast.getTextOfLatestToast());
    }
}
