/*
 * Builds byte frames for the device: a key-press frame, a clock-setting frame and a current-time
 * frame. Each one starts with three fixed header bytes and then fills its payload. It ends with a
 * checksum byte that caculeCheckSum computes over every earlier byte, so the checksum slot must be
 * filled after all other bytes.
 */
package com.example.jalon.comfortwifiandroid.util;

import java.util.Calendar;
import java.util.Date;

public class LHDataParse {

    /**
     * Builds a 9-byte frame: 3 fixed header bytes, the low 32 bits of the button code in
     * little-endian order, one function byte, then the checksum. Any bits of the code above 32 are
     * dropped.
     */
    public static byte[] getData(long buttonCode, int controlModel){
        byte bytes[] = new byte[9];
        bytes[0] = (byte) 0xe6;
        bytes[1] = (byte) 0xfe;
        bytes[2] = (byte) 0x16;
        // 按键码
        bytes[3] = (byte) (buttonCode & 0xFF);
        // For example, code 0x12345678 fills bytes 3 to 6 with 78 56 34 12.
        bytes[4] = (byte) ((buttonCode >> 8) & 0xFF);
        bytes[5] = (byte) ((buttonCode >> 16) & 0xFF);
        bytes[6] = (byte) ((buttonCode >> 24) & 0xFF);
        // 功能字节
        bytes[7] = (byte)(controlModel & 0xFF);
        // The checksum reads bytes 0 to 7, so it is computed only after the function byte has been
        // written.
        bytes[8] = caculeCheckSum(bytes);
        return bytes;
    }

    /**
     * Builds a 16-byte frame, and each of the four arguments keeps only its low 8 bits; for
     * example, 300 (0x12C) is sent as 44 (0x2C).
     */
    public static byte[] getClockData(int first, int second, int third, int week){
        byte bytes[] = new byte[16];
        bytes[0] = (byte)0xed;
        bytes[1] = (byte)0x80;
        bytes[2] = (byte)0x03;
        bytes[3] = (byte)first;
        bytes[4] = (byte)second;
        bytes[5] = (byte)third;
        bytes[6] = (byte)week;
        // New Java arrays are already zero, so this loop only makes the eight padding bytes
        // explicit.
        for (int i = 7; i <= 14; i++) {
            bytes[i] = (byte)0x00;
        }
        bytes[15] = caculeCheckSum(bytes);
        return bytes;
    }

    public static byte[] getCurrentTimeData(){
        byte bytes[] = new byte[10];
        bytes[0] = (byte)0xe7;
        bytes[1] = (byte)0x80;
        bytes[2] = (byte)0x01;
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int yearByte = calendar.get(Calendar.YEAR);
        // Calendar months start at zero, so January is sent as 0 and December as 11.
        int monthByte = calendar.get(Calendar.MONTH);
        int dayByte = calendar.get(Calendar.DAY_OF_MONTH);
        int hourByte = calendar.get(Calendar.HOUR_OF_DAY);
        int miniteByte = calendar.get(Calendar.MINUTE);
        int secondByte = calendar.get(Calendar.SECOND);

        // The year is sent as years past 1900, so that it fits in one byte.
        bytes[3] = (byte)(yearByte-1900);
        bytes[4] = (byte)monthByte;
        bytes[5] = (byte)dayByte;
        bytes[6] = (byte)hourByte;
        bytes[7] = (byte)miniteByte;
        bytes[8] = (byte)secondByte;

        bytes[9] = caculeCheckSum(bytes);

        return bytes;
    }



    // 对除最后一个字节外的所有字节求和后取反
    private static byte caculeCheckSum(byte[] bytes){
        int sum = 0;
        int length = bytes.length;
        // The loop stops before the last slot because that slot receives the result.
        for (int i = 0; i < length-1; i++) {
            sum = sum + bytes[i];
        }
        // Adding signed bytes still gives the right low 8 bits, since two's-complement addition
        // matches unsigned addition mod 256. For example, a sum of 0x123 keeps 0x23 and returns
        // its complement 0xDC.
        return (byte) ~(sum & 0xFF);
    }
}
