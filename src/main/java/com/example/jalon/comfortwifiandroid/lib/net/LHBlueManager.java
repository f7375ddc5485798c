/*
 * Process-wide singleton that scans for Bluetooth LE devices, connects to one over GATT, sends
 * command bytes to it and rebroadcasts what it notifies. scan reports each new address once to the
 * scan listener and stops itself after ten seconds. connectDevice opens a GATT connection and
 * gives up after ten seconds without one. The GATT callback records the connection, discovers
 * services, caches the write and notify characteristics and turns on notifications. writeData and
 * writeClockData then go through the cached write characteristic. Incoming notifications are
 * reassembled from fragments and sent as an app broadcast. connected, mCurrentGatt and the cached
 * characteristics are shared between the public methods and the callbacks.
 */
package com.example.jalon.comfortwifiandroid.lib.net;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.example.jalon.comfortwifiandroid.util.LHDataParse;
import com.example.jalon.comfortwifiandroid.util.LHTool;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LHBlueManager {
    private Context mContext;
    private BluetoothManager mBlueToothManager;

    private BluetoothGattCharacteristic mSendataCharateristic, mNotifyCharateristic;
    private static volatile LHBlueManager manager;
    /**
     * Action of the broadcast sent by sendBroadCast; receivers register for it and read the byte
     * array under the "data" extra.
     */
    public static final String MASSAGE_TIME_DOWN_BRODCAST = "get massage time count down";

    private static final String UUID_SEND_SRVICE = "0000ffe5-0000-1000-8000-00805f9b34fb";
    private static final String UUID_SEND_CHARACTERSITC = "0000ffe9-0000-1000-8000-00805f9b34fb";
    private static final String UUID_NOTIFYDATA_SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb";
    private static final String UUID_NOTIFYDATA_CHARATERSITIC = "0000ffe4-0000-1000-8000-00805f9b34fb";
    private static final String UUID_INFO_SERVICE = "0000ff90-0000-1000-8000-00805f9b34fb";
    private static final String UUID_DEVICENAME_CHATATERSITIC = "0000ff91-0000-1000-8000-00805f9b34fb";
    /**
     * Client Characteristic Configuration descriptor; writing ENABLE_NOTIFICATION_VALUE to it asks
     * the peripheral to start sending notifications.
     */
    private static final String UUID_CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR = "00002902-0000-1000-8000-00805f9b34fb";

    private boolean connected = false;
    private boolean mScanning = false;
    /**
     * Keyed by device address so each device is reported once per scan; scan clears it at the
     * start.
     */
    private Map<String, LHBlueDevice> mDeviceMap = new HashMap<String, LHBlueDevice>();
    /**
     * Last device passed to connectDevice, kept so reconnect can connect to it again.
     */
    private LHBlueDevice mLHBlueDevice;

    /**
     * Passed along with every button code to LHDataParse.getData when writeData builds its bytes.
     */
    private int contrlModel;
    /**
     * True from the start of a connect until the link comes up or the timeout fires; reconnect
     * does nothing while it is set.
     */
    private boolean isConnecting = false;
    private static final int DELAY_STOP_SCANP = 10 * 1000;
    private BluetoothAdapter mBlueAdapter;
    private LHBlueInterface.OnScanDeviceListener mScanListener;
    private LHBlueInterface.OnConnectStateListener mConnectedStateListener;
    private Handler mStopScanHandler;
    /**
     * Kept as one final instance so scan can remove a pending stop by reference with
     * removeCallbacks.
     */
    private final Runnable mStopScanRunnable = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };
    private BluetoothAdapter.LeScanCallback mLeScanBack = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            LHBlueDevice lhdevice = new LHBlueDevice(device, rssi);
            // Devices with no address are skipped; mScanListener must be set, which scan does
            // before it starts scanning.
            if (device.getAddress() != null && !mDeviceMap.containsKey(device.getAddress())) {
                mScanListener.deviceFounded(lhdevice);
                mDeviceMap.put(device.getAddress(), lhdevice);
            }
        }
    };

    private LHBlueManager(Context context) {
        // sharedManager caches the first instance it builds, so the first call must pass a
        // non-null context; an instance built from null keeps a null adapter and context for the
        // life of the process.
        if (context == null) {
            Log.d(this.toString(), "LHBlueManager: 第一次初始化的时候一定要传一个context 可以在进入应用的时候就调用sharedManager确保context不为空");
            return;
        }
        mBlueToothManager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mBlueAdapter = mBlueToothManager.getAdapter();
        mContext = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field builds the instance at most once; the context
     * argument is ignored once it exists.
     */
    public static LHBlueManager sharedManager(Context context) {
        if (manager == null) {
            synchronized (LHBlueManager.class) {
                if (manager == null) {
                    manager = new LHBlueManager(context);
                }
            }
        }
        return manager;
    }

    private BluetoothGatt mCurrentGatt;

    /**
     * Call this only while connected: mCurrentGatt is null before the first connection and after a
     * disconnect.
     */
    public BluetoothDevice getCurrentDevice() {
        return mCurrentGatt.getDevice();
    }

    public void setContrlModel(int model) {
        contrlModel = model;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean blueEnabled() {
        if (mBlueAdapter != null && mBlueAdapter.isEnabled()) {
            return true;
        }
        return false;
    }

    public void scan(LHBlueInterface.OnScanDeviceListener listener) {
        if (mScanning) {
            stopScan();
        }
        mDeviceMap.clear();
        mScanListener = listener;

        // an earlier scan's pending stop must not end this one
        if (mStopScanHandler != null) {
            mStopScanHandler.removeCallbacks(mStopScanRunnable);
        }
        // new Handler() binds to the calling thread's Looper, so scan has to be called from a
        // thread that has one, such as the main thread.
        mStopScanHandler = new Handler();
        mStopScanHandler.postDelayed(mStopScanRunnable, DELAY_STOP_SCANP);
        mScanning = true;
        // Results arrive in mLeScanBack until stopScan runs, either called directly or through the
        // ten-second runnable.
        mBlueAdapter.startLeScan(mLeScanBack);
    }

    public void stopScan() {
        mScanning = false;
        mBlueAdapter.stopLeScan(mLeScanBack);
    }

    public void connectDevice(LHBlueDevice device, boolean autoConnect, LHBlueInterface.OnConnectStateListener listener) {
        this.mLHBlueDevice = device;
        // An existing connection is closed first, so only one GATT link is kept at a time.
        if (connected) {
            disConnect();
        }
        if (device != null) {
            isConnecting = true;
            Log.d("device", "connectDevice: device==" + device.getDevice().getName());
            // connectGatt is always called with autoConnect false; the result comes back in
            // mGattCallBack.
            final BluetoothGatt gatt = device.getDevice().connectGatt(mContext, false, mGattCallBack);
            // Timeout check after ten seconds: if no GATT has been recorded as connected and a
            // listener exists, the pending connection is closed and DISCONNECTED is reported.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCurrentGatt == null && mConnectedStateListener != null) {
                        Log.e("233", "链接超时");
                        isConnecting = false;
                        if (gatt != null) {
                            gatt.close();
                        }
                        mConnectedStateListener.connectStateChanged(LHBlueInterface.DISCONNECTED);
                    }
                }
            }, 10 * 1000);
        }
        // The listener is stored after connectGatt is called; reconnect passes null, so the
        // listener from the earlier connect stays in use.
        if (listener != null) {
            mConnectedStateListener = listener;
        }

    }

    public void reconnect() {
        // Reconnects only when not connected, when a device was connected before, and when no
        // attempt is in progress.
        if (!connected && mLHBlueDevice != null && !isConnecting) {
            connectDevice(mLHBlueDevice, false, null);
        }
    }

    public void disConnect() {
        if (mCurrentGatt == null) {
            return;
        }
        // close unregisters the callback, so this path sends no DISCONNECTED to the listener;
        // connected and mCurrentGatt are reset here instead.
        mCurrentGatt.close();
        connected = false;
        mCurrentGatt = null;
    }

    /**
     * Needs an active connection with services already discovered, since both mCurrentGatt and
     * mNotifyCharateristic are used directly.
     */
    public void notifyRemoteData(boolean enable) {
        mCurrentGatt.setCharacteristicNotification(mNotifyCharateristic, enable);
    }

    public void writeData(int buttonCode) {
        Log.e("2333", "发送数据");
        byte[] sendData = LHDataParse.getData(buttonCode, contrlModel);
        // Before services are discovered the write characteristic is null, so the command is
        // dropped without any error.
        if (mSendataCharateristic == null || mCurrentGatt == null) {
            return;
        }
        mSendataCharateristic.setValue(sendData);
        mCurrentGatt.writeCharacteristic(mSendataCharateristic);
    }

    /**
     * Writes bytes that were built elsewhere, under the same null checks as writeData.
     */
    public void writeClockData(byte[] data) {
        if (mSendataCharateristic == null || mCurrentGatt == null) {
            return;
        }
        mSendataCharateristic.setValue(data);
        mCurrentGatt.writeCharacteristic(mSendataCharateristic);
    }

    private BluetoothGattCallback mGattCallBack = new BluetoothGattCallback() {
        // Holds a packet that starts with the frame header until the fragment that completes it
        // arrives; it persists across callbacks.
        byte[] relaData;

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                connected = true;
                isConnecting = false;
                // mCurrentGatt is set before discoverServices because onServicesDiscovered works
                // through mCurrentGatt.
                mCurrentGatt = gatt;
                Log.e("233", "连接成功");
                gatt.discoverServices();
                mConnectedStateListener.connectStateChanged(LHBlueInterface.CONNECTED);
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                // The GATT is closed and cleared on every disconnect, so the next connection
                // always goes through connectGatt again.
                gatt.close();
                mCurrentGatt = null;
                mConnectedStateListener.connectStateChanged(LHBlueInterface.DISCONNECTED);
                connected = false;
            }
        }


        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }


        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A missing service leaves the earlier characteristic value in place rather than
            // clearing it.
            BluetoothGattService service = gatt.getService(UUID.fromString(UUID_SEND_SRVICE));
            if (service != null) {
                mSendataCharateristic = service.getCharacteristic(UUID.fromString(UUID_SEND_CHARACTERSITC));
            }
            service = gatt.getService(UUID.fromString(UUID_NOTIFYDATA_SERVICE));
            if (service != null) {
                mNotifyCharateristic = service.getCharacteristic(UUID.fromString(UUID_NOTIFYDATA_CHARATERSITIC));
                if (mNotifyCharateristic != null) {
                    // setCharacteristicNotification only enables delivery on the phone side; the
                    // descriptor write that follows is what makes the peripheral send
                    // notifications.
                    if (mCurrentGatt.setCharacteristicNotification(mNotifyCharateristic, true)) {
                        BluetoothGattDescriptor descriptor = mNotifyCharateristic.getDescriptor(UUID.fromString(UUID_CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR));
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        if (mCurrentGatt.writeDescriptor(descriptor)) {
                            Log.e("233", "监听设置成功");
                        } else {
                            // Failing to set up notifications closes the connection.
                            disConnect();
                        }
                    } else {
                        disConnect();
                    }
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (characteristic.getValue() != null) {
                byte[] livedata = characteristic.getValue();
                Log.e("222", "监听到数据" + LHTool.byte2hex(livedata));
                // Anything longer than 20 bytes is treated as a complete frame and broadcast as it
                // is.
                if (livedata.length > 20) {
                    sendBroadCast(livedata);
                    return;
                }

                // a packet starting with F4 FE 16 is kept and joined with the next fragment only
                if (livedata.length > 6) {
                    // -12, -2 and 22 are the signed byte values of 0xF4, 0xFE and 0x16.
                    if (livedata[0] == -12 && livedata[1] == -2 && livedata[2] == 22) {
                        relaData = livedata;
                    } else {
                        // A non-header packet of 10 or 16 bytes is broadcast directly; any other
                        // length is appended to a held header, or dropped when none is held.
                        if (livedata.length == 10 || livedata.length == 16) {
                            sendBroadCast(livedata);
                        } else {
                            if (relaData != null) {
                                sendBroadCast(combineTwoByteArray(relaData, livedata));
                                relaData = null;
                            }
                        }
                    }
                } else {
                    // For example, a held 20-byte header followed by a 4-byte packet is broadcast
                    // as one 24-byte frame, and the held packet is cleared.
                    if (relaData != null) {
                        sendBroadCast(combineTwoByteArray(relaData, livedata));
                        relaData = null;
                    }
                }


            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        }

    };

    private void sendBroadCast(byte[] data) {
        Intent intent = new Intent(MASSAGE_TIME_DOWN_BRODCAST);
        intent.putExtra("data", data);
        // Uses the application context stored by the constructor, so an instance built from a null
        // context has none to send with.
        mContext.sendBroadcast(intent);
    }

    /**
     * Copies byte1 and then byte2 into a new array, so [1,2] and [3] give [1,2,3].
     */
    private byte[] combineTwoByteArray(byte[] byte1, byte[] byte2) {
        byte[] combineByte = new byte[byte1.length + byte2.length];

        for (int i = 0; i < byte1.length; i++) {
            combineByte[i] = byte1[i];
        }
        for (int i = 0; i < byte2.length; i++) {
            combineByte[byte1.length + i] = byte2[i];
        }
        return combineByte;
    }

}
