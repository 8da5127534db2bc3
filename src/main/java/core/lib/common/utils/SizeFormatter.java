/*
 * Divides by 1024 until the value is below 1024 or the unit is GB, then prints at most one decimal
 * using the default locale's symbols.
 */
package core.lib.common.utils;

import java.text.DecimalFormat;

/**
 * Formats a number of bytes as short text, such as "0B", "512B", "1.5KB" or "12.5MB".
 */
public class SizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    public static String format(long size) {
        double value = size;
        int unit = 0;
        // For example, 1536 takes one division and prints "1.5KB"; GB is the cap, so 2^41 bytes
        // print as "2048GB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.#").format(value) + UNITS[unit];
    }
}
