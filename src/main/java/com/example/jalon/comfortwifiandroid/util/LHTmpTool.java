/*
 * Holds one eagerly created shared instance, whose public wifiConnectFlag starts false and is
 * reached through shared().
 */
package com.example.jalon.comfortwifiandroid.util;

public class LHTmpTool {
    //单例模式

    private static LHTmpTool tmpTool = new LHTmpTool();

    /**
     * This field is public and mutable and has no synchronization, so every caller of shared()
     * reads and writes the same value.
     */
    public  boolean wifiConnectFlag = false;

    private LHTmpTool() {}

    public static LHTmpTool shared() {
        return tmpTool;
    }

}
