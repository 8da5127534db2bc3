/*
 * Fades a plain coloured view in over one second, then passes the type and source it was started
 * with on to CompletePageActivity and finishes, so going back from the result page skips this
 * screen.
 */
package com.alvaza.cmwifi.main.anim

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alvaza.cmwifi.main.result.CompletePageActivity
import com.alvaza.wifi.key.R

/**
 * Progress screen shown before the result page: a short animation, then the complete page of
 * the same type.
 */
class CourseAnimActivity : AppCompatActivity() {

    companion object {
        /**
         * These extra names must match the getIntExtra and getStringExtra keys in onCreate; a
         * missing type reads as 0 there.
         */
        fun start(context: Context, type: Int, from: String) {
            context.startActivity(Intent(context, CourseAnimActivity::class.java).apply {
                putExtra("optimize_type", type)
                putExtra("from", from)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View(this)
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.complete_page_value_color))
        // Starting fully transparent gives the fade to alpha 1 a visible range.
        view.alpha = 0f
        setContentView(view)
        view.animate().alpha(1f).setDuration(1000).withEndAction {
            CompletePageActivity.start(this, intent.getIntExtra("optimize_type", 0), intent.getStringExtra("from"))
            finish()
        }
    }
}
