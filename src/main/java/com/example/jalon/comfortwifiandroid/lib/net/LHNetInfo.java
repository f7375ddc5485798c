/*
 * Static readers of the phone's current Wi-Fi state. Each public getter first refreshes the cached
 * WifiManager, connection info and DHCP info from the application context, so every call reads
 * fresh values.
 */
package com.example.jalon.comfortwifiandroid.lib.net;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.example.jalon.comfortwifiandroid.util.MyApplication;

public class LHNetInfo {
    private static WifiManager wifiManager;
    private static WifiInfo mWifiInfo;
    static DhcpInfo mDhcpInfo;

    private static void getWifiInfo(){
        wifiManager = (WifiManager) MyApplication.getContext().getSystemService(Context.WIFI_SERVICE);
        mWifiInfo = wifiManager.getConnectionInfo();
        mDhcpInfo = wifiManager.getDhcpInfo();
    }

    public static String getSsid(){
        getWifiInfo();
        // Android reports the SSID inside double quotes, which are removed here so it can be
        // compared as plain text.
        return mWifiInfo.getSSID().replace("\"", "");
    }

    public static boolean isWifiEnable(){
        getWifiInfo();
        return wifiManager.isWifiEnabled();
    }

    public static String getBssid(){
        getWifiInfo();
        return mWifiInfo.getBSSID();
    }

    public static int getRssi(){
        getWifiInfo();
        return mWifiInfo.getRssi();
    }

    public static String getIpAddress(){
        getWifiInfo();
        return intIpToStr(mWifiInfo.getIpAddress());
    }

    private static String intIpToStr(long intIp){
        return (intIp & 0xFF) + "." + ((intIp >> 8) & 0xFF) + "." + ((intIp >> 16) & 0xFF) + "."  + (intIp >> 24 & 0xFF);
    }
}
