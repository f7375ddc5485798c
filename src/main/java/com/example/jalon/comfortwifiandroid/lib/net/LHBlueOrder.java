/*
 * Static shortcuts that send bed and massage button codes to the connected device through the
 * LHBlueManager singleton. Most methods pass one bit-flag code, or a sum of two, to writeData.
 * LHBlueManager.writeData turns that code into bytes with LHDataParse.getData. The clock methods
 * send bytes built by LHDataParse instead. Every call uses sharedManager(null), so the singleton
 * must already have been built with a context. Commands are dropped silently until a connection
 * has discovered its services.
 */
package com.example.jalon.comfortwifiandroid.lib.net;

import com.example.jalon.comfortwifiandroid.util.LHDataParse;

public class LHBlueOrder {

    private static final int STOP_DRIVER = 0;

    /**
     * Most codes are single distinct bits, so two can be added together to press two buttons in
     * one command.
     */
    private static final int HEAD_OUT = 0x01;
    private static final int HEAD_IN = 0x02;
    private static final int FOOT_OUT = 0x04;
    private static final int FOOT_IN = 0x08;

    private static final int HEAD_PUSH_OUT = 0x10;
    private static final int HEAD_INDENT = 0x20;
    private static final int WAIST_OUT = 0x40;
    private static final int WAIST_IN = 0x80;

    private static final int MASSAGE_ALL = 0x100;
    private static final int MASSAGE_TIMER = 0x200;
    private static final int MASSAGE_HEAD = 0x800;
    private static final int MASSAGE_FEET = 0x400;
    /**
     * 0xc00 is the sum of the MASSAGE_HEAD and MASSAGE_FEET bits, 0x800 + 0x400.
     */
    private static final int MASSAGE_INTENSITY = 0xc00;
    private static final int ZEROG = 0x1000;


    private static final int MEMORY2 = 0x2000;
    private static final int MEMORY3 = 0x4000;
    private static final int MEMORY4 = 0x8000;
    private static final int MEMORY5 = 0x10000;
    private static final int LIGHT_SWITCH = 0x20000;
    private static final int STRECH_MOVE = 0x40000;
    private static final int INTENSITY_ONE = 0x80000;

    private static final int INTENSITY_TWO = 0x100000;
    private static final int INTENSITY_THREE = 0x200000;


    private static final int MASSAGE_WAIST = 0x400000;
    private static final int MASSAGE_HEAD_MINUS = 0x800000;
    private static final int MASSAGE_FEET_MINUS = 0x1000000;
    private static final int MASSAGE_ON_OFF = 0x4000000;
    /**
     * Same value as MASSAGE_ON_OFF, so massageWaveMinus and massageAll send the same code.
     */
    private static final int MASSAGE_WAVE_MINUS = 0x4000000;
    /**
     * 0x1800000 is MASSAGE_HEAD_MINUS plus MASSAGE_FEET_MINUS, 0x800000 + 0x1000000.
     */
    private static final int MASSAGE_INTENSITY_MINUS = 0x1800000;
    private static final int FLAT = 0x8000000;
    private static final int MASSAGE_STOPALL = 0x2000000;
    private static final int MASSAGE_WAVE = 0x10000000;
    /**
     * Same value as MASSAGE_WAVE, 0x10000000.
     */
    private static final int MASSAGE_WAIST_MINUS = 0x10000000;
    /**
     * Aliases, so extMemory1 sends the MEMORY2 code (0x2000) and extMemory2 sends the MEMORY3 code
     * (0x4000).
     */
    private static final int EXT_MEMORY1 = MEMORY2;
    private static final int EXT_MEMORY2 = MEMORY3;

    private static void writeData(int buttonCode) {
        // Goes through the singleton's writeData, which pairs the code with the manager's current
        // control model.
        LHBlueManager.sharedManager(null).writeData(buttonCode);
    }

    public static void stopDriver() {
        writeData(STOP_DRIVER);
    }

    public static void headOut() {
        writeData(HEAD_OUT);
    }

    public static void headIn() {
        writeData(HEAD_IN);
    }

    public static void footOut() {
        writeData(FOOT_OUT);
    }

    public static void footIn() {
        writeData(FOOT_IN);
    }

    public static void unionUp() {
        // 0x01 + 0x04 = 0x05; because the bits are distinct, adding them gives the same result as
        // OR.
        writeData(HEAD_OUT + FOOT_OUT);
    }

    public static void unionDown() {
        // 0x02 + 0x08 = 0x0A, head-in and foot-in sent together.
        writeData(HEAD_IN + FOOT_IN);
    }

    public static void headPushOut() {
        writeData(HEAD_PUSH_OUT);
    }

    public static void headIndent() {
        writeData(HEAD_INDENT);
    }

    public static void waistOut() {
        writeData(WAIST_OUT);
    }

    public static void waistIn() {
        writeData(WAIST_IN);
    }

    public static void massageAll() {
        // Sends MASSAGE_ON_OFF (0x4000000), not MASSAGE_ALL.
        writeData(MASSAGE_ON_OFF);
    }

    public static void massageTimerSet() {
        writeData(MASSAGE_TIMER);
    }

    public static void massageWavePlus() {
        writeData(MASSAGE_WAVE);
    }

    public static void massageWaveMinus() {
        writeData(MASSAGE_WAVE_MINUS);
    }

    public static void massageIntensityPlus() {
        writeData(MASSAGE_INTENSITY);
    }

    public static void massageIntensityMinus() {
        writeData(MASSAGE_INTENSITY_MINUS);
    }

    public static void zeroG() {
        writeData(ZEROG);
    }

    public static void memory2() {
        writeData(MEMORY2);
    }

    public static void memory3() {
        writeData(MEMORY3);
    }

    public static void memory4() {
        writeData(MEMORY4);
    }

    public static void memory5() {
        writeData(MEMORY5);
    }

    public static void lightSwitch() {
        writeData(LIGHT_SWITCH);
    }

    public static void allFlat() {
        writeData(FLAT);
    }

    public static void extMemory1() {
        writeData(EXT_MEMORY1);
    }

    public static void extMemory2() {
        writeData(EXT_MEMORY2);
    }

    public static void setClock(int hour, int min, int sec, int week) {
        // The clock bytes are built entirely by LHDataParse.getClockData and written as they are,
        // without LHDataParse.getData.
        LHBlueManager.sharedManager(null).writeClockData(LHDataParse.getClockData(hour, min, sec, week));
    }

    public static void setCurrentTime() {
        LHBlueManager.sharedManager(null).writeClockData(LHDataParse.getCurrentTimeData());
    }

    public static void resetMemory(){
        // Sends the same code as memory3, 0x4000.
        writeData(MEMORY3);
    }
}
