/*
 * Shows a wallpaper guide screen that sets the wallpaper through WallpaperApi and closes with
 * RESULT_OK when that succeeds or when the user taps close. onCreate inflates the binding before
 * calling init, so the buttons exist when their listeners and the result callback are attached.
 */
package com.alvaza.cmwifi.main.wall

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cm.base.BaseFactory
import cm.base.module.apps.AppsImp
import cm.base.ui.ToastUtils
import cm.wallpaper.CMWallpaperFactory
import cm.wallpaper.core.WallpaperApi
import cm.wallpaper.core.WallpaperCallback
import com.alvaza.cmwifi.main.MainActivity
import wifi.app.main.databinding.ActivityGuideWallpaperBinding
import wifi.app.main.log.Tracker

class GuideWallPagerActivity2 : AppCompatActivity() {

    private lateinit var binding: ActivityGuideWallpaperBinding

    private val wallpaperApi = CMWallpaperFactory.getInstance().createInstance(WallpaperApi::class.java)

    private var listener: WallpaperCallback? = null

    private fun init() {
        listener = object : WallpaperCallback {
            override fun onResult(success: Boolean) {
                if (success) {
                    Tracker.track("success")
                    ToastUtils.show(this@GuideWallPagerActivity2, "设置成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // A failure only records the event, and the screen stays open for another try
                    // or for the close button.
                    Tracker.track("fail")
                }
            }
        }
        wallpaperApi.addListener(this, listener!!)
        binding.btnSet.setOnClickListener {
            Tracker.track("click")
            wallpaperApi.setMainActivityClass(MainActivity::class.java)
            wallpaperApi.setWallpaper(this)
            // The guide is switched off on every tap, before the wallpaper result is known.
            BaseFactory.getInstance().createInstance(AppsImp::class.java).setGuideEnabled(false)
        }
        binding.btnClose.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Left empty so the back key does nothing. The screen can only be left through the two paths
     * set up in init.
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuideWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

}
