/*
 * Callback types shared by Bluetooth scanning and connecting, plus the state codes passed to
 * connectStateChanged: 1 for connected, 0 for disconnected.
 */
package com.example.jalon.comfortwifiandroid.lib.net;

public interface LHBlueInterface {

    public int CONNECTED = 1;
    public int DISCONNECTED = 0;

    public interface OnScanDeviceListener {
        public void deviceFounded(LHBlueDevice device);
    }

    public interface OnConnectStateListener {
        public void connectStateChanged(int state);
    }

}
