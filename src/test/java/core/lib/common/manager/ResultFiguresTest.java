/*
 * Feeds phone readings in through Robolectric shadows and checks the figures computed from them:
 * OptimizeResultHelper's values for battery and link speed, and NetworkInfo2's traffic speed.
 */
package core.lib.common.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;

import core.lib.common.manager.network.NetworkInfo2;
import core.lib.common.manager.result.OptimizeResultHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The figures that the complete page reads from the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultFiguresTest {

    @Test
    public void batteryAndLinkSpeedFigures() {
        Application app = RuntimeEnvironment.getApplication();
        // A sticky broadcast stays with the system, so code that later asks for the last battery
        // intent still gets this one.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 365)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 200));
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setLinkSpeed(72);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);

        OptimizeResultHelper helper = new OptimizeResultHelper();
        // The expected values follow from the inputs: 365 tenths of a degree truncates to 36,
        // level 40 of scale 200 is 20 percent, and link speed 72 passes through.
        assertEquals(36, helper.getResultValue(2));
        assertEquals(20, helper.getResultValue(3));
        assertEquals(72, helper.getResultValue(11));
    }

    @Test
    public void speedIsTrafficPerSecondSinceTheLastReading() {
        NetworkInfo2 networkInfo = new NetworkInfo2();
        ShadowTrafficStats.setTotalRxBytes(2000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        // Idling for 3000 minus the current elapsedRealtime puts the clock at exactly 3000 ms,
        // whatever Robolectric started it at, so 2000 bytes received plus 1000 sent over 3 s give
        // 1000 per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000 - SystemClock.elapsedRealtime()));
        assertEquals(1000, networkInfo.getSpeed(), 0);
        // Within the same second the figure holds
        ShadowTrafficStats.setTotalRxBytes(2500);
        assertEquals(1000, networkInfo.getSpeed(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second later only the 500 extra received bytes count, and 500 bytes over 1 s gives
        // 500.
        assertEquals(500, networkInfo.getSpeed(), 0);
    }
}
