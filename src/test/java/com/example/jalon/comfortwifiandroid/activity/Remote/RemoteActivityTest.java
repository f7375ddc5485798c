/*
 * Robolectric tests for the main remote screen: its bottom tabs, the scan screen it opens when no
 * bed is saved, and how incoming packets select one of the three massage-time buttons. A fresh Bed
 * is built before each test. The tests drive it through advertise, accept and send to act as the
 * other end of the Bluetooth link. openTab and start are static so the help and alarm tests can
 * open the same screen the same way.
 */
package com.example.jalon.comfortwifiandroid.activity.Remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.jalon.comfortwifiandroid.Bed;
import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.BlueScanActivity;
import com.example.jalon.comfortwifiandroid.lib.net.LHBlueManager;
import com.example.jalon.comfortwifiandroid.util.LHSharePreferenceTool;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteActivityTest {
    private Bed bed;

    @Before
    public void setUp() throws Exception {
        // A new Bed per test means no link or written frames carry over from the test before.
        bed = new Bed();
    }

    static RemoteActivity start() {
        RemoteActivity activity = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        // Idling runs the work the activity posts while starting, such as opening the scan screen,
        // before any assert looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean[] timeButtons(RemoteActivity activity) {
        // The order is ten, twenty, thirty, so index 0 is ten minutes and index 2 is thirty.
        return new boolean[] {activity.findViewById(R.id.tenBtn).isSelected(),
                activity.findViewById(R.id.twentyBtn).isSelected(),
                activity.findViewById(R.id.thrityBtn).isSelected()};
    }

    @Test
    public void withoutSavedBedTheScanScreenPopsAlsoOnTheRemoteTab() {
        RemoteActivity activity = start();
        // With no saved device address, starting the remote screen opens the scan screen.
        assertEquals(BlueScanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        CommonTabLayout tabs = activity.findViewById(R.id.bottomLayout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"Remote", "Alarm", "Help", "Settings"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        }
        ImageView remoteIcon = (ImageView) ((ViewGroup) tab(tabs, 0)).findViewById(com.flyco.tablayout.R.id.iv_tab_icon);
        assertEquals(R.drawable.btn_remote_selected, shadowOf(remoteIcon.getDrawable()).getCreatedFromResId());

        tab(tabs, 1).performClick();
        // getNextStartedActivity takes the intent off the queue, so null here means the Alarm tab
        // started nothing new.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Coming back to the Remote tab opens the scan screen again while no bed is saved.
        tab(tabs, 0).performClick();
        assertEquals(BlueScanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedBedIsReconnectedAndItsPacketsSelectTheMassageTime() {
        // Saving the address before the activity is built makes the screen reconnect to it on
        // start, so no scan screen opens.
        LHSharePreferenceTool.setConnectDeviceId(Bed.ADDRESS, RuntimeEnvironment.getApplication());
        RemoteActivity activity = start();
        assertNull(shadowOf(activity).getNextStartedActivity());

        bed.advertise();
        bed.accept();
        assertTrue(LHBlueManager.sharedManager(activity).isConnected());

        byte[] packet = new byte[10];
        // For a 10-byte packet the time sits in byte 8. The low nibble of 0x12 is 2, which selects
        // twenty.
        packet[8] = 0x12;
        bed.send(packet);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(timeButtons(activity)[1]);
    }

    @Test
    public void massageTimeComesFromALengthDependentByteAndItsLowNibble() {
        RemoteActivity activity = start();
        // In a 23-byte packet the time is read from byte 19. A value of 1 selects ten (index 0).
        byte[] longPacket = new byte[23];
        longPacket[19] = 0x01;
        activity.dealReadData(longPacket);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(timeButtons(activity)[0]);

        // A 16-byte packet uses byte 14. The low nibble of 0x73 is 3, which selects thirty even
        // though the high nibble is set.
        byte[] midPacket = new byte[16];
        midPacket[14] = 0x73;
        activity.dealReadData(midPacket);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(timeButtons(activity)[2]);

        // A low nibble of 5 matches none of 1, 2 or 3, so every button ends up deselected,
        // including the thirty set just before.
        byte[] odd = new byte[16];
        odd[14] = 0x05;
        activity.dealReadData(odd);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(timeButtons(activity)[0] || timeButtons(activity)[1] || timeButtons(activity)[2]);

        // Byte 8 is read only for 10-byte packets, so a 12-byte packet with 2 there leaves twenty
        // unselected.
        byte[] otherLength = new byte[12];
        otherLength[8] = 0x02;
        activity.dealReadData(otherLength);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(timeButtons(activity)[1]);
    }

    /** Taps bottom tab index, as the user does, and gives the view of that tab's fragment. */
    public static View openTab(RemoteActivity activity, int index) {
        tab((CommonTabLayout) activity.findViewById(R.id.bottomLayout), index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This relies on the fragment list holding one fragment per tab, in tab order, once every
        // tab up to index has been shown.
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static View tab(CommonTabLayout tabs, int index) {
        // The tab layout's first child is the strip that holds one view per tab, in order.
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(index);
    }
}
