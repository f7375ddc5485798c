/*
 * Sends Wi-Fi credentials to a device that is running as an access point and reports back the
 * device id it answers with. configRoute builds a JSON payload and stores it in sendStr, then
 * opens a socket to DEVICE_IP on PORT. The callbacks set up in the constructor write that payload
 * once the connection succeeds, and hand the parsed reply to the listener. A failed connection or
 * an unreadable reply reports false with an empty id. isApModel tells whether the phone is
 * currently joined to a network whose SSID starts with a given prefix.
 */
package com.example.jalon.comfortwifiandroid.lib.net;

import com.example.jalon.comfortwifiandroid.util.LogUtil;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LHApManager {
    private String sendStr;
    private int PORT = 5050;
    /**
     * This address is not connected to by the app; it is only copied into the payload as
     * "server_ip" for the device to use.
     */
    private String SERVER_IP = "203.0.113.10";
    private String DEVICE_IP = "192.168.4.1";
    /**
     * All socket results arrive through the interface set in the constructor, so one client and
     * one set of callbacks serve every configRoute call.
     */
    LHSocektClient mSocektClient;
    private ManagerConfigListener mListener;

    public LHApManager(){
        mSocektClient = new LHSocektClient();
        mSocektClient.setReadTimeOut(30000);
        mSocektClient.setInterface(new LHConnectNormalInterface() {
            @Override
            public void connectSucess() {
                LogUtil.d(toString(), "连接成功");
                // Reading starts before the payload is written, so the reader is already running
                // when the device replies.
                mSocektClient.startReadData();

                // sendStr is filled by configRoute just before it calls connect, so this write
                // depends on that order.
                mSocektClient.writeData(sendStr.getBytes());
            }

            @Override
            public void connectFail() {
                LogUtil.d(toString(), "连接失败");
                if (mListener != null){
                    mListener.configDevice(false, "");
                }
            }

            @Override
            public void didReadData(String msg) {
                LogUtil.d(toString(), "获取到device传来的数据" + msg);
                try {
                    JSONObject object = new JSONObject(msg);
                    // getString throws JSONException when "device_id" is absent, which falls into
                    // the catch below and reports failure.
                    String device_id = object.getString("device_id");

                    if (mListener != null){
                        mListener.configDevice(true, device_id);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mListener != null){
                        mListener.configDevice(false, "");
                    }
                }
            }
        });
    }

    public interface ManagerConfigListener{
        void configDevice(boolean sucess, String deviceId);
    }

    public void setListener(ManagerConfigListener listener){
        mListener = listener;
    }

    /**
     * Address of the Wi-Fi module in access-point mode, 192.168.4.1 unless set here.
     */
    public void setDeviceIp(String ip){
        DEVICE_IP = ip;
    }

    /**
     * The match ignores case, so for example SSID "LH_AB12" with model "lh_" compares "LH_" with
     * "LH_" and returns true.
     */
    public boolean isApModel(String model){
        String ssid = LHNetInfo.getSsid();

        // A shorter SSID returns early because substring would otherwise throw
        // StringIndexOutOfBoundsException.
        if (ssid.length() < model.length()){
            return false;
        }

        if (Objects.equals(ssid.substring(0, model.length()).toUpperCase(), model.toUpperCase())){
            return true;
        } else {
            return false;
        }
    }

    public void configRoute(String ssid, String bssid, String password){

        LogUtil.d(this.toString(), "开始配网" + ssid + bssid);

        JSONObject object = new JSONObject();
        try {
            object.put("ssid", ssid).put("bssid", bssid).put("password", password).put("server_ip", SERVER_IP);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendStr = object.toString();

        if (mSocektClient == null){
            LogUtil.d(this.toString(), "socket kong d ??");
        } else{
            // Uses DEVICE_IP as it stands at call time, so setDeviceIp must come before
            // configRoute to take effect.
            mSocektClient.connect(DEVICE_IP, PORT);
        }
    }

}
