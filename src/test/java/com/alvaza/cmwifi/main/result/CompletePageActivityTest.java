/*
 * Opens CompletePageActivity for several types as a user would and checks the toolbar title, the
 * tick image and the two result texts. Several tests open a type twice: the first opening shows
 * the measured or cleaned figure and a later one shows the already-optimized message, so results
 * depend on earlier openings in the same test.
 */
package com.alvaza.cmwifi.main.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.alvaza.wifi.key.R;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class CompletePageActivityTest {

    private CompletePageActivity open(int type, String memory) {
        // startWithFrom needs a context that can start activities; a plain host activity supplies
        // it, and its shadow captures the intent.
        Activity host = Robolectric.setupActivity(Activity.class);
        CompletePageActivity.startWithFrom(host, type, memory, "test");
        // Building from the captured intent keeps its extras; setup runs create, start and resume
        // so the views are filled.
        return Robolectric.buildActivity(CompletePageActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    private static String title(CompletePageActivity page) {
        // Index 1 is MyToolbar's title label, since the close label is added first.
        return ((TextView) page.myToolbar.getChildAt(1)).getText().toString();
    }

    @Test
    public void boostShowsMeasuredMemoryThenOver() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 512 MiB, which OptimizeResultHelper reduces to the 512 shown in the info text.
        memoryInfo.availMem = 512L * 1024 * 1024;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);

        CompletePageActivity page = open(1, "");
        assertEquals("手机加速", title(page));
        assertEquals(R.drawable.icon_boost_wancheng, shadowOf(page.tickView.getDrawable()).getCreatedFromResId());
        assertEquals("加速完成", page.tvOptimizeTitle.getText().toString());
        assertEquals("当前可用内存512MB", page.tvOptimizeInfo.getText().toString());

        // A second boost of the same type shows the optimized message instead of a figure.
        assertEquals("已优化至最佳状态", open(1, "").tvOptimizeTitle.getText().toString());
    }

    @Test
    public void weChatShowsCleanedSizeUnlessNone() {
        // Deep boost's flag must not stand for WeChat's
        open(5, "");
        // The third argument is the cleaned size text, and a non-zero size appears in the title,
        // while "0B" on the next line yields the optimized message.
        assertEquals("已清理12.5MB", open(6, "12.5MB").tvOptimizeTitle.getText().toString());
        assertEquals("已优化至最佳状态", open(7, "0B").tvOptimizeTitle.getText().toString());
    }

    @Test
    public void videoCleanShowsCleanedSizeOnce() {
        // Deep boost's flag must not stand for video clean's
        open(5, "");
        assertEquals("已清理3MB", open(7, "3MB").tvOptimizeTitle.getText().toString());
        // The same size a second time gives the optimized message, so the figure appears once per
        // type.
        assertEquals("已优化至最佳状态", open(7, "3MB").tvOptimizeTitle.getText().toString());
    }

    @Test
    public void networkTestShowsSpeedAndBandwidth() {
        CompletePageActivity page = open(13, "");
        // The patterns accept any number with a SizeFormatter unit, such as 1.5KB/s, because the
        // measured speed varies.
        assertTrue(page.tvOptimizeTitle.getText().toString().matches("[\\d.]+[KMG]?B/s"));
        assertTrue(page.tvOptimizeInfo.getText().toString().matches("相当于[\\d.]+[KMG]?B带宽"));
    }

    @Test
    public void connectCountShowsDevicesAndNetwork() throws Exception {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("home");
        shadowOf(wifiInfo).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);

        CompletePageActivity page = open(14, "");
        // The device count comes from the ARP table of the machine running the test, so only
        // digits are required.
        assertTrue(page.tvOptimizeTitle.getText().toString().matches("当前设备连接数：\\d+"));
        assertEquals("已连接：home  IP：127.0.0.1", page.tvOptimizeInfo.getText().toString());
    }

    @Test
    public void wifiConnectTitleAndBackCloses() {
        CompletePageActivity page = open(12, "");
        assertEquals("联网管理", title(page));
        // The network-connect page shows no tick image.
        assertNull(page.tickView.getDrawable());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
