/*
 * Expects WPA-style keys: 8 to 63 ASCII characters with spaces allowed, or exactly 64 hex digits.
 * Seven characters, Chinese text and 64 non-hex letters fail.
 */
package wifi.app.main.core.wifi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PasswordCheckerTest {

    @Test
    public void acceptsWpaPassphrasesOnly() {
        PasswordChecker checker = new PasswordChecker();
        assertFalse(checker.checkPassword("abcd123"));
        assertTrue(checker.checkPassword("abcd 123"));
        assertTrue(checker.checkPassword("~".repeat(63)));
        assertFalse(checker.checkPassword("密码密码密码密码"));
        // Three repeats give 66 hex characters, which are cut to 64 in mixed case.
        assertTrue(checker.checkPassword("0123456789abcdefABCDEF".repeat(3).substring(0, 64)));
        assertFalse(checker.checkPassword("g".repeat(64)));
    }
}
