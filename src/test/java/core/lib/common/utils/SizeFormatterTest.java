/*
 * Checks that a byte count is shown in the largest of B, KB, MB and GB that keeps the number at
 * least 1.
 */
package core.lib.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SizeFormatterTest {

    @Test
    public void formatsInTheLargestFittingUnit() {
        assertEquals("0B", SizeFormatter.format(0));
        assertEquals("1023B", SizeFormatter.format(1023));
        assertEquals("1.5KB", SizeFormatter.format(1536));
        assertEquals("12.5MB", SizeFormatter.format(12800 * 1024));
        // 2048L << 30 stays 2048GB, so GB is the largest unit.
        assertEquals("2048GB", SizeFormatter.format(2048L << 30));
    }
}
