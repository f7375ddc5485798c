/*
 * Saves app settings in the default SharedPreferences: drive type, alarm weekdays, alarm switch,
 * flat flag, hour, minute and ring, plus a memory position and the connected device id. Each
 * setter opens an editor and calls apply, which updates the in-memory values at once and writes to
 * disk in the background. Each getter reads the same key and falls back to a fixed value when
 * nothing was saved. Setters and getters are linked only through literal key strings, so a key
 * must be spelled the same way in both.
 */
package com.example.jalon.comfortwifiandroid.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.jalon.comfortwifiandroid.R;
import com.example.jalon.comfortwifiandroid.activity.NetConfig.ConfigSixActivity;

import java.util.HashSet;
import java.util.Set;

public class LHSharePreferenceTool {

    public static final int DRIVE_TYPE_TWO = 20;
    public static final int DRIVE_TYPE_THREE = 30;
    public static final int DRIVE_TYPE_FOUR = 40;






    /**
     * 设置驱动器类型
     */
    public static void setDriveTyep(int i, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("drivetype", i);
        editor.apply();
    }

    /**
     * 获取驱动器类型
     */
    public static int getDriveType(Context context) {
        // Returns TYPE_ACCORD when no drive type has been saved.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt("drivetype", ConfigSixActivity.TYPE_ACCORD);
    }

    /**
     * 设置闹钟周期
     */
    public static void setAlarmWeeks(Set<String> setStr, Context mContext) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet("alarmweek", setStr);
        editor.apply();
    }

    /**
     * 获取闹钟周期
     */
    public static Set<String> getAlarmWeeks(Context mContext) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getStringSet("alarmweek", new HashSet<String>());
    }

    //设置记忆位置

    public static void setMemoryPosition(Context context,String position) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("memoryposition",position);
        editor.apply();
    }

    //获取记忆位置

    public static String getMemoryPosition(Context context)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string when no position has been saved, so callers cannot tell an
        // unsaved position from a saved empty one.
        return preferences.getString("memoryposition","");

    }

    //  设置闹钟是否压平

    public static void setAlarmFlat(Context context,boolean flat) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("alarmFlat",flat);
        editor.apply();
    }

    public static boolean getAlarmFlat(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false when the flag has never been saved.
        return preferences.getBoolean("alarmFlat",false);
    }


    public static void setAlarmSwitch(Context context, boolean alarmswitch) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("alarmswitch", alarmswitch);
        editor.apply();
    }


    public static boolean getAlarmSwitchState(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The alarm counts as off until a value has been saved.
        return preferences.getBoolean("alarmswitch", false);
    }

    public static void setClockHour(Context context, int hour) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("clockHour", hour);
        editor.apply();
    }

    public static int getClockHour(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The default of 0 means an unsaved clock reads as hour 0.
        return preferences.getInt("clockHour", 0);
    }


    public static void setClockMinute(Context context, int minute) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("clockMinute", minute);
        editor.apply();
    }

    public static int getClockMinute(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The default of 0 pairs with getClockHour, so an unsaved time reads as 0:00.
        return preferences.getInt("clockMinute", 0);
    }

    public static void setAlarmRing(Context context, int ring) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("alarmRing", ring);
        editor.apply();
    }

    /**
     * The stored value is a raw resource id, and it defaults to R.raw.none.
     */
    public static int getAlarmRing(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt("alarmRing", R.raw.none);
    }

    /**
     * Maps the saved ring's resource id to a display name. Both R.raw.none and any id not listed
     * here give "NONE".
     */
    public static String getRingString(Context context) {
        String s = "NONE";
        int ring = getAlarmRing(context);
        switch (ring) {
            case R.raw.butterfly:
                s = "butterfly";
                break;
            case R.raw.none:
                s = "NONE";
                break;
            case R.raw.jazz:
                s = "jazz";
                break;
            case R.raw.givemeachance:
                s = "give me a chance";
                break;
            case R.raw.missyounow:
                s = "miss you now";
                break;
            case R.raw.training:
                s = "training";
            default:
                break;
        }
        return s;
    }

    /**
     * The id is stored under the key "deviceAddress", so getConnectDeviceId must read that same
     * key.
     */
    public static void setConnectDeviceId(String deviceId, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("deviceAddress", deviceId);
        editor.apply();
    }

    public static String getConnectDeviceId(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string when no device has been saved.
        return preferences.getString("deviceAddress", "");
    }
}
