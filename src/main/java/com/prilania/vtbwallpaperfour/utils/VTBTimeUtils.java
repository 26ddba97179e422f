package com.prilania.vtbwallpaperfour.utils;

/**
 * Time helpers.
 */
public class VTBTimeUtils {

    /**
     * Now, in milliseconds.
     */
    public static long currentDateParserLong() {
        // Epoch milliseconds from the system clock; nothing is parsed.
        return System.currentTimeMillis();
    }
}
