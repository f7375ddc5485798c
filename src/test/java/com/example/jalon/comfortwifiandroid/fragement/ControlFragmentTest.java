/*
 * Robolectric tests for the remote's control pages: the position page and the massage page in the
 * view pager. Each test saves a drive type, optionally links the Bed, builds the remote screen,
 * then presses or holds buttons and reads the command code of each frame the bed records. Holds
 * are started with a long click and ended by a raw ACTION_UP. Main-looper time is advanced with
 * idle so the repeating sends and the six-second memory-save timer run. The type table test shows
 * which buttons and pages each model gets.
 */
package com.example.jalon.comfortwifiandroid.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.jalon.comfortwifiandroid.Bed;
import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.NetConfig.ConfigSixActivity;
import com.example.jalon.comfortwifiandroid.activity.Remote.RemoteActivity;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ControlFragmentTest {
    private Bed bed;
    private RemoteActivity activity;

    @Before
    public void setUp() throws Exception {
        bed = new Bed();
    }

    private void startRemote(int driveType, boolean connected) {
        // The drive type is saved before the activity is built, because the screen picks its title
        // and pages while being set up.
        LHSharePreferenceTool.setDriveTyep(driveType, RuntimeEnvironment.getApplication());
        if (connected) {
            LHSharePreferenceTool.setConnectDeviceId(Bed.ADDRESS, RuntimeEnvironment.getApplication());
        }
        activity = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        idle(Duration.ZERO);
        if (connected) {
            bed.advertise();
            bed.accept();
            // Clearing leaves only frames from the buttons pressed in the test, so count and
            // last() see nothing from connecting.
            bed.written.clear();
        }
    }

    private View page(boolean massage) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The massage page is the pager child tagged "p2". Any other child is the position
            // page. Null comes back when the wanted page is not among the pager's children, as for
            // one-page types.
            if ("p2".equals(pager.getChildAt(i).getTag()) == massage) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private int tap(View page, int id) {
        page.findViewById(id).performClick();
        // Returns the command code of the newest frame, so each tap is judged by the single frame
        // it adds.
        return Bed.code(bed.last());
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void release(View button) {
        long now = SystemClock.uptimeMillis();
        // A hold is ended by dispatching ACTION_UP to the button, as a finger lift would. A click
        // alone doesn't end it.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private int count(int code) {
        int n = 0;
        for (byte[] frame : bed.written) {
            if (Bed.code(frame) == code) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void holdingAMotionButtonRepeatsItsCommandUntilReleaseThenStops() {
        startRemote(ConfigSixActivity.TYPE_SSX45, true);
        View headUp = page(false).findViewById(R.id.headUp);
        headUp.performLongClick();
        idle(Duration.ofMillis(350));
        // Holding repeats the command, so 350 ms of looper time yields at least three 0x01 frames.
        assertTrue(count(0x01) >= 3);

        release(headUp);
        // Letting go sends a frame with code 0, which stops the motor.
        assertEquals(0, Bed.code(bed.last()));
        int sent = bed.written.size();
        idle(Duration.ofMillis(500));
        // No frame arrives in the next 500 ms, which shows the repeat timer stopped on release.
        assertEquals(sent, bed.written.size());

        // on four-motor bases union moves head and foot together, back tilts the head
        page(false).findViewById(R.id.unionUp).performLongClick();
        idle(Duration.ofMillis(150));
        // On SSX45, holding union sends 0x05 and holding back sends 0x10.
        assertTrue(count(0x05) > 0);
        page(false).findViewById(R.id.backUp).performLongClick();
        idle(Duration.ofMillis(150));
        assertTrue(count(0x10) > 0);
        release(page(false).findViewById(R.id.backUp));
    }

    @Test
    public void tapsSendOneCommandEach() {
        startRemote(ConfigSixActivity.TYPE_ACCORD, true);
        View position = page(false);
        assertEquals(0x1000, tap(position, R.id.zgBtn));
        assertEquals(0x8000000, tap(position, R.id.flatBtn));
        assertEquals(0x8000, tap(position, R.id.antiBtn));
        assertEquals(0x2000, tap(position, R.id.maBtn));
        assertEquals(0x4000, tap(position, R.id.mbBtn));
        assertEquals(0x20000, tap(position, R.id.lightBtn));
        // Six taps give six frames, so a tap never repeats the way a hold does.
        assertEquals(6, bed.written.size());

        View massage = page(true);
        assertEquals(0x200, tap(massage, R.id.timerBtn));
        assertEquals(0x10000000, tap(massage, R.id.wavePlusBtn));
        assertEquals(0x4000000, tap(massage, R.id.waveMinusBtn));
        assertEquals(0xc00, tap(massage, R.id.intensityPlusBtn));
        assertEquals(0x1800000, tap(massage, R.id.intensityMinusBtn));
        // The light code is the same on the massage page as on the position page.
        assertEquals(0x20000, tap(massage, R.id.lightBtn));
    }

    @Test
    public void holdingAMemoryButtonSixSecondsSavesIt() {
        startRemote(ConfigSixActivity.TYPE_ACCORD, true);
        page(false).findViewById(R.id.maBtn).performLongClick();
        idle(Duration.ofMillis(250));
        // A memory button held down repeats its recall code like a motion button, at least twice
        // in 250 ms.
        assertTrue(count(0x2000) >= 2);
        idle(Duration.ofSeconds(6));
        // After six more seconds the hold ends by itself: a stop frame is sent and the save toast
        // is shown.
        assertEquals(0, Bed.code(bed.last()));
        assertEquals("save success!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReleasedMemoryHoldNeitherSavesNorStopsALaterHold() {
        startRemote(ConfigSixActivity.TYPE_ACCORD, true);
        View a = page(false).findViewById(R.id.maBtn);
        a.performLongClick();
        // The memory hold is let go at 1.5 s, before six seconds. A timer left running from it
        // would fire at 6 s, which falls inside the 5 s head hold started 2 s in.
        idle(Duration.ofMillis(1500));
        release(a);
        idle(Duration.ofMillis(500));
        View headUp = page(false).findViewById(R.id.headUp);
        headUp.performLongClick();
        idle(Duration.ofSeconds(5));
        // The head hold is still repeating 0x01 at the end and no save toast appeared, so
        // releasing the memory button cancelled its save timer.
        assertEquals(0x01, Bed.code(bed.last()));
        assertNull(ShadowToast.getTextOfLatestToast());
        release(headUp);
    }

    @Test
    public void disconnectedTapsToastAndReconnect() {
        startRemote(ConfigSixActivity.TYPE_ACCORD, true);
        // Disconnection is signalled on the first GATT the app opened.
        shadowOf(shadowOf(bed.device).getBluetoothGatts().get(0)).notifyDisconnection(Bed.ADDRESS);

        page(false).findViewById(R.id.zgBtn).performClick();
        assertEquals("BlueTooth Unconnected!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bed.written.size());
        // The tap writes nothing but opens a second GATT, so a tap while unlinked starts a
        // reconnect.
        assertEquals(2, shadowOf(bed.device).getBluetoothGatts().size());
    }

    @Test
    public void titlePagesAndPositionLayoutFollowTheDriveType() {
        Object[][] types = {
            // type, title, pages, unionUp, elevateUp, light on the position page
            {ConfigSixActivity.TYPE_FREESTYLE, "Freestyle 2.0", 1, false, false, false},
            {ConfigSixActivity.TYPE_VESTA, "Vesta", 2, true, false, true},
            {ConfigSixActivity.TYPE_ODESSA, "Odessa", 2, true, true, true},
            {ConfigSixActivity.TYPE_SOMERSTON, "Somerston", 2, true, true, false},
            {ConfigSixActivity.TYPE_MADRID, "Madrid", 2, true, true, false},
        };
        for (Object[] type : types) {
            // Each row builds a new activity without a link, since only layout and titles are
            // checked.
            startRemote((Integer) type[0], false);
            TextView title = activity.findViewById(R.id.topTitleV).findViewById(R.id.textView);
            assertEquals(type[1], title.getText().toString());
            ViewPager pager = activity.findViewById(R.id.viewPager);
            assertEquals(type[2], pager.getAdapter().getCount());
            // The page indicator is hidden when there is only one page to show.
            assertEquals((Integer) type[2] == 1 ? View.INVISIBLE : View.VISIBLE,
                    activity.findViewById(R.id.indicatV).getVisibility());
            View position = page(false);
            assertEquals(type[3], position.findViewById(R.id.unionUp) != null);
            assertEquals(type[4], position.findViewById(R.id.elevateUp) != null);
            assertEquals(type[5], position.findViewById(R.id.lightBtn) != null);
            // A massage page exists only for two-page types.
            assertEquals((Integer) type[2] == 2, page(true) != null);
        }
    }

    @Test
    public void threeMotorBasesUseTheUnionButtonsToElevate() {
        startRemote(ConfigSixActivity.TYPE_SS18X20, true);
        View unionUp = page(false).findViewById(R.id.unionUp);
        // SS18X20 keeps the unionUp button but gives it the elevate picture.
        assertEquals(R.drawable.elevate_up, shadowOf(unionUp.getBackground()).getCreatedFromResId());
        unionUp.performLongClick();
        idle(Duration.ofMillis(150));
        // On this three-motor type the union button sends 0x40, not the four-motor union code
        // 0x05.
        assertTrue(count(0x40) > 0);
        release(unionUp);
    }
}
