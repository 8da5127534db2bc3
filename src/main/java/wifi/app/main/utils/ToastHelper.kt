/*
 * Shows short toasts and resolves colours through the application context, so callers need no
 * activity; AppEnv must already hold the application.
 */
package wifi.app.main.utils

import android.widget.Toast
import androidx.core.content.ContextCompat
import cm.base.env.AppEnv

object ToastHelper {

    fun showToast(message: String) {
        Toast.makeText(AppEnv.getApplication(), message, Toast.LENGTH_SHORT).show()
    }

    fun getColor(colorId: Int): Int = ContextCompat.getColor(AppEnv.getApplication(), colorId)
}
