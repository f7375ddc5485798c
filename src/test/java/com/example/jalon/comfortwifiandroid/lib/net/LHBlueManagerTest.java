/*
 * Robolectric tests for LHBlueManager and LHBlueOrder against Bed. They cover a scan that collects
 * devices and a connection to the first one found, and commands from LHBlueOrder that must reach
 * Bed as the exact frames LHDataParse builds. They also cover a connect timeout, reconnecting
 * after a dropped link, a scan started while an older one's stop timer is pending, and notified
 * fragments joined into broadcasts. The manager comes from sharedManager for the test application.
 * The found and states lists record the scan and connection callbacks in the order they arrive.
 */
package com.example.jalon.comfortwifiandroid.lib.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.jalon.comfortwifiandroid.Bed;
import com.example.jalon.comfortwifiandroid.util.LHDataParse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LHBlueManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> states = new ArrayList<>();
    private final List<LHBlueDevice> found = new ArrayList<>();
    private final LHBlueInterface.OnScanDeviceListener collect = new LHBlueInterface.OnScanDeviceListener() {
        @Override
        public void deviceFounded(LHBlueDevice device) {
            found.add(device);
        }
    };
    private Bed bed;
    private LHBlueManager manager;

    @Before
    public void setUp() throws Exception {
        bed = new Bed();
        manager = LHBlueManager.sharedManager(app);
    }

    /**
     * Bed advertises twice during the scan; the first test's found.size() of 1 shows that a device
     * seen twice is listed once. The connection completes only when a test calls bed.accept, and
     * the timeout test relies on that.
     */
    private void connect() {
        manager.scan(collect);
        bed.advertise();
        bed.advertise();
        manager.stopScan();
        manager.connectDevice(found.get(0), true, new LHBlueInterface.OnConnectStateListener() {
            @Override
            public void connectStateChanged(int state) {
                states.add(state);
            }
        });
    }

    @Test
    public void scanConnectAndOrdersReachTheBedCharacteristic() {
        connect();
        bed.accept();

        assertEquals(1, found.size());
        assertEquals(Bed.ADDRESS, found.get(0).getDevice().getAddress());
        assertTrue(manager.isConnected());
        assertEquals(Integer.valueOf(LHBlueInterface.CONNECTED), states.get(0));

        LHBlueOrder.headOut();
        // headOut is written as the frame getData(0x01, 0), and unionDown's code reads back as
        // 0x02 + 0x08 = 0x0A through Bed.code.
        assertArrayEquals(LHDataParse.getData(0x01, 0), bed.last());
        LHBlueOrder.unionDown();
        assertEquals(0x02 + 0x08, Bed.code(bed.last()));
        LHBlueOrder.setClock(7, 30, 255, 14);
        assertArrayEquals(LHDataParse.getClockData(7, 30, 255, 14), bed.last());
    }

    @Test
    public void unansweredConnectTimesOutAndDroppedLinkReconnects() {
        connect();
        // Without accept, 11 seconds of looper time pass, so the connect attempt must give up
        // within that time and report DISCONNECTED first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(Integer.valueOf(LHBlueInterface.DISCONNECTED), states.get(0));

        manager.reconnect();
        bed.accept();
        assertTrue(manager.isConnected());
        // Index 1 is the GATT opened by the reconnect, since the timed-out attempt opened index 0;
        // dropping it must flip isConnected and end the state list with DISCONNECTED.
        shadowOf(shadowOf(bed.device).getBluetoothGatts().get(1)).notifyDisconnection(Bed.ADDRESS);
        assertFalse(manager.isConnected());
        assertEquals(Integer.valueOf(LHBlueInterface.DISCONNECTED), states.get(states.size() - 1));

        manager.reconnect();
        // A third GATT after this reconnect shows that each connect attempt opens a new GATT
        // rather than reusing the dropped one.
        assertEquals(3, shadowOf(bed.device).getBluetoothGatts().size());
    }

    @Test
    public void anEarlierScansStopTimerLeavesALaterScanRunning() {
        manager.scan(collect);                    // the reconnect scan
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        manager.scan(collect);                    // the Settings tab's scan
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first scan's stop timer has fired by now, 11 seconds after it started, but the
        // second scan began only 3 seconds ago; the device found here shows that the older timer
        // did not stop the newer scan.
        bed.advertise();
        assertEquals(1, found.size());
    }

    @Test
    public void packetsAreJoinedAndBroadcast() {
        connect();
        bed.accept();
        // A 20-byte head starting F4 FE 16; joined with the 3-byte tail it makes the 23-byte
        // packet checked below, whose byte 22 is the tail's last value, 3.
        byte[] head = new byte[20];
        head[0] = (byte) 0xF4;
        head[1] = (byte) 0xFE;
        head[2] = 0x16;
        byte[] tail = {1, 2, 3};

        bed.send(new byte[] {1, 2, 3});           // a fragment with no head before it
        bed.send(head);                           // kept for the next fragment
        assertEquals(0, broadcasts().size());
        bed.send(tail);
        bed.send(new byte[10]);                   // whole short packets pass as they are
        bed.send(new byte[23]);
        bed.send(new byte[8]);                    // neither whole nor short, and the head is used up

        List<Intent> sent = broadcasts();
        // Exactly three broadcasts come out: the joined head and tail, the 10-byte packet and the
        // 23-byte packet. The leading orphan fragment and the trailing 8-byte one produce none.
        assertEquals(3, sent.size());
        byte[] joined = sent.get(0).getByteArrayExtra("data");
        assertEquals(23, joined.length);
        assertEquals((byte) 0xF4, joined[0]);
        assertEquals(3, joined[22]);
        assertEquals(10, sent.get(1).getByteArrayExtra("data").length);
        assertEquals(23, sent.get(2).getByteArrayExtra("data").length);
    }

    private List<Intent> broadcasts() {
        List<Intent> result = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Only this action is counted, so any other broadcast the app sends leaves the sizes
            // asserted above unchanged.
            if (LHBlueManager.MASSAGE_TIME_DOWN_BRODCAST.equals(intent.getAction())) {
                result.add(intent);
            }
        }
        return result;
    }
}
