package cm.base.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the cm.base toast helper.
 */
public class ToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
