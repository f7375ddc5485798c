package com.example.jalon.comfortwifiandroid;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.example.jalon.comfortwifiandroid.lib.net.LHBlueManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * The bed's Bluetooth LE controller, played by Robolectric's Bluetooth shadows: it answers scans,
 * accepts a connection with the services LHBlueManager looks up, records what is written to it
 * and notifies packets.
 */
public class Bed {
    /**
     * The fixed address also serves as the device id the app stores; tests compare against it.
     */
    public static final String ADDRESS = "00:11:22:33:44:55";

    public final BluetoothAdapter adapter;
    public final BluetoothDevice device;
    /**
     * Values the app wrote to the bed, in order.
     */
    public final List<byte[]> written = new ArrayList<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;
    private BluetoothGattCharacteristic notifier;

    /** A fresh LHBlueManager (its singleton outlives a test's application) and Bluetooth on. */
    public Bed() throws Exception {
        // The static field is cleared through reflection because it is private.
        Field manager = LHBlueManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Comfort Bed");
    }

    /** Answers every running LE scan. */
    public void advertise() {
        // Iterating over a copy keeps a callback that stops the scan from changing the list during
        // the loop. The -52 is the RSSI the scan list shows next to the name.
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            callback.onLeScan(device, -52, new byte[0]);
        }
    }

    /** Accepts the app's latest connection attempt. */
    public void accept() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // The latest gatt is taken because each connect attempt by the app adds one.
        gatt = gatts.get(gatts.size() - 1);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        // Short ids are expanded to full UUIDs by uuid(). There is a write service with one write
        // characteristic, and a notify service whose characteristic carries the standard 2902
        // configuration descriptor that clients write to turn notifications on.
        BluetoothGattService send = new BluetoothGattService(uuid("ffe5"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        send.addCharacteristic(new BluetoothGattCharacteristic(uuid("ffe9"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattService notify = new BluetoothGattService(uuid("ffe0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifier = new BluetoothGattCharacteristic(uuid("ffe4"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifier.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
        notify.addCharacteristic(notifier);
        shadow.addDiscoverableService(send);
        shadow.addDiscoverableService(notify);
        shadow.allowCharacteristicNotification(notifier);
        // The app's callback is kept so connection and discovery events can be forwarded to it.
        // Writes are captured here and not passed on to the app.
        appCallback = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                appCallback.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                appCallback.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // A copy is kept so that later changes to the characteristic's array do not alter
                // the record.
                written.add(c.getValue().clone());
            }
        });
        // This reports the connection for ADDRESS, which starts the app's connection callback.
        shadow.notifyConnection(ADDRESS);
    }

    /** Notifies a packet from the bed. */
    public void send(byte[] packet) {
        notifier.setValue(packet);
        // The notification is delivered straight to the app's callback, bypassing the wrapper.
        appCallback.onCharacteristicChanged(gatt, notifier);
    }

    public byte[] last() {
        // This throws if the app has written nothing yet.
        return written.get(written.size() - 1);
    }

    /** The button code of a command frame: bytes 3 to 6, little-endian. */
    public static int code(byte[] frame) {
        // Bytes 03 01 00 00 at positions 3..6 give 0x00000103 = 259. Each byte is masked with 0xFF
        // so negative bytes do not sign-extend.
        return (frame[3] & 0xFF) | (frame[4] & 0xFF) << 8 | (frame[5] & 0xFF) << 16 | (frame[6] & 0xFF) << 24;
    }

    private static UUID uuid(String shortId) {
        // This builds a full UUID from a 16-bit id and the Bluetooth base UUID.
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }
}
