/*
 * Holds one scanned Bluetooth device together with the signal strength reported when it was found;
 * both values can be replaced later.
 */
package com.example.jalon.comfortwifiandroid.lib.net;

import android.bluetooth.BluetoothDevice;

public class LHBlueDevice {
    private int RSSI;
    private BluetoothDevice mDevice;
    public LHBlueDevice(BluetoothDevice device, int rssi){
        this.mDevice = device;
        RSSI = rssi;
    }

    public void setDevice(BluetoothDevice device){
        this.mDevice = device;
    }
    public BluetoothDevice getDevice(){
        return mDevice;
    }

    public void setRSSI(int RSSI){
        this.RSSI = RSSI;
    }

    public int getRSSI(){
        return RSSI;
    }

}
