/*
 * Returns one integer per optimize type from Android system services or the kernel's ARP table,
 * read fresh on every call; types without a case, such as 0, 4 or 13, give 0.
 */
package core.lib.common.manager.result;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import cm.base.env.AppEnv;

/**
 * Reads from the phone the figure that the complete page shows for a type.
 */
public class OptimizeResultHelper {

    public int getResultValue(int type) {
        // AppEnv must already hold the application, which HApplication sets in onCreate.
        Context context = AppEnv.getApplication();
        switch (type) {
            // Available memory in MB
            case 1:
            case 5:
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
                // getMemoryInfo fills the passed object in place; dividing by 1,048,576 truncates,
                // so 536,870,912 bytes give 512, the figure CompletePageActivityTest expects on
                // the page.
                return (int) (memoryInfo.availMem / (1024 * 1024));
            // Battery temperature in degrees Celsius
            case 2:
                // The extra is in tenths of a degree, so 365 gives 36.
                return getBatteryStatus(context).getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            // Battery level in percent
            case 3:
                Intent battery = getBatteryStatus(context);
                // Multiplying before dividing keeps integer precision: level 128 on scale 255
                // gives 12800 / 255 = 50.
                return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                        / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Wi-Fi link speed in Mbps
            case 11:
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                return wifiManager.getConnectionInfo().getLinkSpeed();
            // Devices seen on the network
            case 14:
                return countNetworkDevices();
            default:
                return 0;
        }
    }

    private Intent getBatteryStatus(Context context) {
        // A null receiver only returns the latest sticky battery intent and registers nothing.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Counts the neighbours in the ARP table that have a hardware address.
     */
    private int countNetworkDevices() {
        int count = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            // The first line holds the column names.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                // The fourth column of the ARP table is the hardware address, and incomplete
                // entries show all zeros there, so those are not counted; lines with too few
                // columns are skipped.
                if (fields.length > 3 && !"00:00:00:00:00:00".equals(fields[3])) {
                    count++;
                }
            }
        } catch (IOException e) {
            // On a read error the count so far is returned, which is 0 if the file could not be
            // opened.
            e.printStackTrace();
        }
        return count;
    }
}
