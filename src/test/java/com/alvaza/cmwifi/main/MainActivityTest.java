/*
 * Robolectric builds the application class named in the manifest before any activity, so the first
 * test can check that it is HApplication, then create MainActivity and inspect the intent it
 * started; progress lines go to standard output.
 */
package com.alvaza.cmwifi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cm.base.BaseFactory;
import cm.base.module.apps.AppsImp;

import com.alvaza.cmwifi.HApplication;
import com.alvaza.cmwifi.main.wall.GuideWallPagerActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: HApplication, then the launcher MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstLaunchOpensWallpaperGuide() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HApplication);
        System.out.println("Started " + HApplication.getInstance().getClass().getSimpleName());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Shown " + activity.getClass().getSimpleName());
        // The shadow records startActivity calls instead of running them, so the intent can be
        // read back, and its class name shows that the wallpaper guide was chosen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Shown " + next.getComponent().getShortClassName());
        assertEquals(GuideWallPagerActivity2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guideSwitchedOffOpensNothing() {
        // Switching the guide off on the shared AppsImp before launch must leave no started
        // activity.
        BaseFactory.getInstance().createInstance(AppsImp.class).setGuideEnabled(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
