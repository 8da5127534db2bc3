/*
 * Confirms forgetting the current Wi-Fi network on a full-screen dialog that opens and closes
 * without animation. Confirm calls NetworkUtils.forgetCurrentWifi, finishes, then sends the
 * finish_wifi_info_activity broadcast for any receiver registered for that action. Cancel only
 * finishes. Both paths log a statistics event.
 */
package com.alvaza.cmwifi.main.wifi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alvaza.cmwifi.R.id
import com.alvaza.wifi.key.R
import wifi.app.main.log.StatisticsUtils
import wifi.app.main.ui.dialog.BaseDialog
import wifi.app.main.utils.NetworkUtils

class WifiForgetDialog : BaseDialog(R.layout.dialog_wifi_forget) {

    companion object {
        fun launch(
            context: AppCompatActivity
        ) {
            Intent(context, WifiForgetDialog::class.java).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.also {
                context.startActivity(it)
                context.overridePendingTransition(0, 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is stretched to the whole screen after super.onCreate has set it up, and each
        // showing logs one event.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        StatisticsUtils.log("show", "")
    }

    /**
     * Every exit, including back and both buttons, passes through here, so none of them animates.
     */
    override fun finish() {
        overridePendingTransition(0, 0)
        super.finish()
    }

    override fun init() {
        findViewById<TextView>(id.tv_cancel).setOnClickListener {
            StatisticsUtils.log("click", "cancel")
            finish()
        }
        findViewById<TextView>(id.tv_sure).setOnClickListener {
            StatisticsUtils.log("click", "permission")
            NetworkUtils.forgetCurrentWifi()
            finish()
            // finish does not stop this block, so the broadcast still goes out after the dialog is
            // marked to close.
            sendBroadcast(Intent("finish_wifi_info_activity"))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_wifi_forget
    }

}
