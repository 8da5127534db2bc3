/*
 * Turns the device-wide received plus sent byte counters into a rate by comparing each reading
 * with the stored previous one.
 */
package core.lib.common.manager.network;

import android.net.TrafficStats;
import android.os.SystemClock;

/**
 * Measures the phone's network speed from its traffic counters.
 */
public class NetworkInfo2 {

    // The counters and the clock both start at boot, so the first reading is the average since boot.
    private long sampleBytes;
    private long sampleTime;
    private double speed;

    /**
     * Bytes per second received and sent since the previous reading. A new reading is taken at
     * most once a second, so calls within the same second return the same figure.
     */
    public synchronized double getSpeed() {
        long bytes = getTotalBytes();
        long time = SystemClock.elapsedRealtime();
        if (time - sampleTime >= 1000) {
            // For example, 3,000,000 more bytes over 1,500 ms gives 2,000,000 bytes per second;
            // the 1000 ms gate keeps the divisor at one second or more.
            speed = (bytes - sampleBytes) * 1000.0 / (time - sampleTime);
            sampleBytes = bytes;
            sampleTime = time;
        }
        return speed;
    }

    private static long getTotalBytes() {
        return TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
    }
}
