/*
 * Holds helpers for three separate jobs: checking whether this app's process is in the foreground,
 * turning bytes into lowercase hex text, and hiding the soft keyboard.
 */
package com.example.jalon.comfortwifiandroid.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class LHTool {
    /**
     * 判断app进程是否在前台
     *
     * @return app是否在前台
     */
    public static boolean isForeceground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am
                .getRunningAppProcesses();
        // The first process whose name equals the package name decides the result. If no process
        // matches, the method returns false.
        for (ActivityManager.RunningAppProcessInfo appProcess : list) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    LogUtil.i("前台", appProcess.processName);
                    return true;
                } else {
                    LogUtil.i("后台", appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * byte  转16进制进制字符串
     */
    public static String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
            // "ffffffff".
            stmp = (Integer.toHexString(b[n] & 0XFF));
            // Single digits get a leading zero, so 0x0A gives "0a" and every byte adds two
            // characters. An empty array gives "".
            if (stmp.length() == 1) {
                hs = hs + "0" + stmp;
            }
            else {
                hs = hs + stmp;
            }
        }
        return hs;
    }

    public static void closeKeyBoar(Context context) {
        // 隐藏软键盘
        InputMethodManager inputMethodManager =(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only an Activity context supplies the window token needed to hide the keyboard, so
        // nothing happens for other contexts.
        if (inputMethodManager.isActive() && context instanceof Activity) {
            inputMethodManager.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } }

}
