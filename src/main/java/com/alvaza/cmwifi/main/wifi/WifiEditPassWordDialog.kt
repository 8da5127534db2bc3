/*
 * Asks for the password of a named Wi-Fi network on a dialog-styled screen. launch passes the name
 * as the wifi_name extra, and init shows it and wires the buttons. onStart raises the keyboard on
 * the field that init already focused. Confirming checks the text with a PasswordChecker and, if
 * it passes, opens CourseAnimActivity and closes. An eye icon toggles between hidden and visible
 * input, while a text watcher styles the confirm button.
 */
package com.alvaza.cmwifi.main.wifi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alvaza.cmwifi.R.id
import com.alvaza.cmwifi.main.anim.CourseAnimActivity
import com.alvaza.wifi.key.R
import core.lib.common.manager.MyFactory
import wifi.app.main.core.wifi.PasswordChecker
import wifi.app.main.ui.dialog.BaseDialog
import wifi.app.main.utils.KeyboardUtils
import wifi.app.main.utils.ToastHelper

class WifiEditPassWordDialog : BaseDialog(R.layout.dialog_wifi_edit_password) {


    companion object {
        fun launch(
            context: Context,
            name: String
        ) {
            Intent(context, WifiEditPassWordDialog::class.java).apply {
                // A non-Activity context, such as the application, has no task to start into, so
                // startActivity needs NEW_TASK there or it throws.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("wifi_name", name)
            }.also {
                context.startActivity(it)
            }
        }
    }

    private var wifiName = ""
    private var isPasswordVisible = false
    override fun init() {


        wifiName = intent?.getStringExtra("wifi_name").toString()
        findViewById<EditText>(id.et_pw).requestFocus()
        findViewById<TextView>(id.tv_name).text = wifiName

        findViewById<TextView>(id.tv_cancel).setOnClickListener {
            finish()
        }
        findViewById<TextView>(id.tv_sure).setOnClickListener {
            // A checker is fetched from the factory on each tap rather than kept as a field. Empty
            // input is rejected with a toast before it is ever checked, and a failed check leaves
            // the dialog open.
            val presenter = MyFactory.getInstance().createInstance(PasswordChecker::class.java)
            val pw = findViewById<EditText>(id.et_pw).text?.toString() ?: ""
            if (TextUtils.isEmpty(pw)) {
                ToastHelper.showToast("请输入WiFi密码")
                return@setOnClickListener
            }
            if (!presenter.checkPassword(pw)) {
                ToastHelper.showToast("密码错误，请重新输入")
                return@setOnClickListener
            }
            CourseAnimActivity.start(it.context, 12, "wifi_info")
            finish()
        }
        findViewById<ImageView>(id.iv_can_see).setOnClickListener {
            // isPasswordVisible starts false, so the first tap switches to visible-password input
            // with the open-eye icon. The flag is then flipped to match.
            if (isPasswordVisible){
                findViewById<EditText>(id.et_pw).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                findViewById<ImageView>(id.iv_can_see).setBackgroundResource(R.drawable.icon_no_see)
            }else{
                findViewById<EditText>(id.et_pw).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                findViewById<ImageView>(id.iv_can_see).setBackgroundResource(R.drawable.icon_see)
            }
            isPasswordVisible = !isPasswordVisible
            // Puts the cursor back at the end of the text after the input type has changed.
            findViewById<EditText>(id.et_pw).setSelection( findViewById<EditText>(id.et_pw).text.length)
        }
        findViewById<EditText>(id.et_pw).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Non-empty text styles the confirm button as active. Empty text turns its text
                // grey and drops the active background again.
                if (!TextUtils.isEmpty(s)){
                    findViewById<TextView>(id.tv_sure).setTextColor(ToastHelper.getColor(R.color.white))
                    findViewById<TextView>(id.tv_sure).setBackgroundResource(R.drawable.bt_bg_main)
                }else{
                    findViewById<TextView>(id.tv_sure).setTextColor(ToastHelper.getColor(R.color.color_black_999))
                    findViewById<TextView>(id.tv_sure).setBackgroundResource(0)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the keyboard also comes back when the screen returns from the
        // background.
        KeyboardUtils.showKeyboard(findViewById<EditText>(id.et_pw))

    }

    /**
     * Returns the same layout that is passed to the BaseDialog constructor.
     */
    override fun getLayoutResId(): Int {
        return R.layout.dialog_wifi_edit_password
    }

}
