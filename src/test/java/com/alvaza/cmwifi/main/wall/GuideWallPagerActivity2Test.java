/*
 * Robolectric tests of the wallpaper guide's two buttons and its back key. Setting must apply a
 * system wallpaper, show a toast, return RESULT_OK, finish and switch the shared guide flag off,
 * so MainActivity stops opening the guide. Back must keep the screen open, while close returns
 * RESULT_OK and finishes.
 */
package com.alvaza.cmwifi.main.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;

import cm.base.BaseFactory;
import cm.base.module.apps.AppsImp;

import com.alvaza.wifi.key.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuideWallPagerActivity2Test {

    @Test
    public void setAppliesWallpaperAndSwitchesGuideOff() {
        GuideWallPagerActivity2 guide = Robolectric.setupActivity(GuideWallPagerActivity2.class);
        guide.findViewById(R.id.btn_set).performClick();
        // The shadow keeps the bitmap set for FLAG_SYSTEM, so a non-null value shows that the set
        // button reached WallpaperManager.
        assertNotNull(shadowOf(WallpaperManager.getInstance(guide)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertTrue(guide.isFinishing());
        assertFalse(BaseFactory.getInstance().createInstance(AppsImp.class).isGuideEnabled());
    }

    @Test
    public void backStaysAndCloseReturnsOk() {
        GuideWallPagerActivity2 guide = Robolectric.setupActivity(GuideWallPagerActivity2.class);
        guide.onBackPressed();
        // Back is swallowed, so the guide can be left only through its buttons.
        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.btn_close).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertTrue(guide.isFinishing());
    }
}
