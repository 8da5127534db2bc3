/*
 * Subclasses pass a layout to the constructor or override getLayoutResId; onCreate inflates it
 * before init, so init can find views.
 */
package wifi.app.main.ui.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the dialog-styled screens: sets the layout of getLayoutResId, then calls init. The
 * dialog look comes from the theme in the manifest.
 */
abstract class BaseDialog(private val layoutResId: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        init()
    }

    /**
     * Open so a subclass can choose the layout when it runs instead of using the constructor
     * value.
     */
    open fun getLayoutResId(): Int = layoutResId

    abstract fun init()
}
