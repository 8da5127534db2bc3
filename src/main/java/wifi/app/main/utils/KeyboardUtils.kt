/*
 * Focuses the field first, because showSoftInput acts on the view that holds focus, then asks the
 * input method service to show its keyboard for that field.
 */
package wifi.app.main.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {

    fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
