/*
 * Wraps TextUtils.isEmpty, which is true for null and for zero length.
 */
package core.lib.common.utils;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
