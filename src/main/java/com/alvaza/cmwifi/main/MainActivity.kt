/*
 * Launch screen that sets no layout of its own; when the AppsImp flag from BaseFactory says the
 * guide is on, it starts GuideWallPagerActivity2. MainActivityTest shows a first launch starts the
 * guide and a flag set to false starts nothing.
 */
package com.alvaza.cmwifi.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cm.base.BaseFactory
import cm.base.module.apps.AppsImp
import com.alvaza.cmwifi.main.wall.GuideWallPagerActivity2

/**
 * Launcher. Opens the wallpaper guide while it is switched on.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (BaseFactory.getInstance().createInstance(AppsImp::class.java).isGuideEnabled()) {
            startActivity(Intent(this, GuideWallPagerActivity2::class.java))
        }
    }
}
