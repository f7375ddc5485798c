package com.example.jalon.comfortwifiandroid.lib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class LHApManagerTest {
    /**
     * The manager must connect to exactly this port; the test binds it, so bind throws if another
     * process already holds it.
     */
    private static final int MODULE_PORT = 5050;

    private boolean success;
    private String deviceId;
    /**
     * JUnit builds a new test instance for each test, so each test gets its own latch of one,
     * released by the single expected callback.
     */
    private final CountDownLatch answered = new CountDownLatch(1);

    private LHApManager manager() {
        LHApManager manager = new LHApManager();
        // Loopback, so the manager's connection reaches the server socket bound below.
        manager.setDeviceIp("127.0.0.1");
        manager.setListener(new LHApManager.ManagerConfigListener() {
            @Override
            public void configDevice(boolean sucess, String id) {
                success = sucess;
                deviceId = id;
                answered.countDown();
            }
        });
        return manager;
    }

    @Test
    public void configRouteSendsTheNetworkToTheModuleAndReportsItsDeviceId() throws Exception {
        try (ServerSocket module = new ServerSocket()) {
            // Reuse is set before bind, the only point where it takes effect, so a quick rerun is
            // not refused while an earlier socket on the port lingers.
            module.setReuseAddress(true);
            module.bind(new InetSocketAddress("127.0.0.1", MODULE_PORT));
            LHApManager manager = manager();
            // The connection waits in the server socket's backlog, so configRoute can run before
            // accept is called.
            manager.configRoute("Home", "aa:bb:cc:dd:ee:ff", "secret");

            try (Socket client = module.accept()) {
                // A missing or partial payload makes read throw after 5 seconds instead of hanging
                // the test.
                client.setSoTimeout(5000);
                InputStream in = client.getInputStream();
                StringBuilder received = new StringBuilder();
                byte[] buffer = new byte[256];
                // TCP may deliver the JSON in several pieces, so reading goes on until the text
                // ends with the closing brace of the one object expected.
                while (!received.toString().endsWith("}")) {
                    int n = in.read(buffer);
                    received.append(new String(buffer, 0, n));
                }
                JSONObject config = new JSONObject(received.toString());
                assertEquals("Home", config.getString("ssid"));
                assertEquals("aa:bb:cc:dd:ee:ff", config.getString("bssid"));
                assertEquals("secret", config.getString("password"));
                // Only the presence of server_ip is checked, not its value.
                assertTrue(config.has("server_ip"));

                OutputStream out = client.getOutputStream();
                out.write("{\"device_id\":\"bed-42\"}".getBytes());
                out.flush();
                // The manager must parse this reply and call the listener within 5 seconds.
                assertTrue(answered.await(5, TimeUnit.SECONDS));
            }
            // the module has closed the connection: the client sees it and reports no failure
            for (int i = 0; i < 50 && manager.mSocektClient.getConnectState(); i++) {
                Thread.sleep(100);
            }
            assertFalse(manager.mSocektClient.getConnectState());
        }
        // These are read only after the close, so a failure callback caused by the close would
        // have overwritten them and failed here.
        assertTrue(success);
        assertEquals("bed-42", deviceId);
    }

    @Test
    public void configRouteReportsFailureWhenNoModuleListens() throws Exception {
        manager().configRoute("Home", "aa:bb:cc:dd:ee:ff", "secret");
        // With no listener on the port, the failure must be reported within 10 seconds, and the id
        // arrives as an empty string, not null.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertFalse(success);
        assertEquals("", deviceId);
    }

    @Test
    public void apModelMatchesTheSsidPrefixIgnoringCase() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID is given in quotes, as Android reports it; the matches below show the quotes
        // are not compared.
        shadowOf(info).setSSID("\"Comfort-AP-01\"");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);

        LHApManager manager = new LHApManager();
        // The argument must be a case-insensitive prefix of the SSID: "COMFORT" and the full name
        // match, while "Bed" and a name longer than the SSID do not.
        assertTrue(manager.isApModel("COMFORT"));
        assertTrue(manager.isApModel("comfort-ap-01"));
        assertFalse(manager.isApModel("Bed"));
        assertFalse(manager.isApModel("Comfort-AP-01-longer"));
    }
}
