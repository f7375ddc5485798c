/*
 * Plain JUnit tests, with no Android runtime, of the byte frames LHDataParse builds for commands,
 * the alarm clock and the current time. Expected frames are written as int lists, and the checksum
 * rule is checked by summing bytes.
 */
package com.example.jalon.comfortwifiandroid.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class LHDataParseTest {

    /**
     * Each int is cut to its low byte, so values such as 0xe6 can be written without casts.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    /**
     * Adding every byte, the checksum included, must give 0xFF in the low 8 bits; signed byte
     * values do not change the sum modulo 256.
     */
    private static void assertChecksum(byte[] frame) {
        int sum = 0;
        for (byte b : frame) {
            sum += b;
        }
        assertEquals(0xFF, sum & 0xFF);
    }

    @Test
    public void commandFrameIsLittleEndianCodeThenFunctionByteThenComplementedSum() {
        // Worked: E6+FE+16+78+56+34+12+AB = 953, whose low byte is 0xB9, and its complement is
        // 0x46; the code 0x12345678 goes out as 78 56 34 12.
        assertArrayEquals(bytes(0xe6, 0xfe, 0x16, 0x78, 0x56, 0x34, 0x12, 0xab, 0x46),
                LHDataParse.getData(0x12345678L, 0xAB));
        // bits above 32 are dropped
        assertArrayEquals(LHDataParse.getData(0x01, 0), LHDataParse.getData(0x100000001L, 0));
    }

    @Test
    public void clockFrameCarriesTimeAndWeekWithChecksum() {
        // Worked: ED+80+03+7+30+255+14 = 674, whose low byte is 0xA2, and its complement is 0x5D.
        assertArrayEquals(bytes(0xed, 0x80, 0x03, 7, 30, 255, 14, 0, 0, 0, 0, 0, 0, 0, 0, 0x5d),
                LHDataParse.getClockData(7, 30, 255, 14));
    }

    @Test
    public void currentTimeFrameSendsYearFrom1900AndZeroBasedMonth() {
        Calendar now = Calendar.getInstance();
        byte[] frame = LHDataParse.getCurrentTimeData();
        assertEquals(10, frame.length);
        assertArrayEquals(bytes(0xe7, 0x80, 0x01), new byte[] {frame[0], frame[1], frame[2]});
        assertEquals(now.get(Calendar.YEAR) - 1900, frame[3]);
        assertEquals(now.get(Calendar.MONTH), frame[4]);
        assertEquals(now.get(Calendar.DAY_OF_MONTH), frame[5]);
        assertChecksum(frame);
    }
}
