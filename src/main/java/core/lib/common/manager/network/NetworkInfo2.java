package core.lib.common.manager.network;

import android.net.TrafficStats;
import android.os.SystemClock;

/**
 * Measures the phone's network speed from its traffic counters.
 */
public class NetworkInfo2 {

    private long sampleBytes = getTotalBytes();
    private long sampleTime = SystemClock.elapsedRealtime();
    private double speed;

    /**
     * Bytes per second received and sent over the last interval of at least one second; calls
     * within that second return the same figure, 0 before the first second has passed.
     */
    public synchronized double getSpeed() {
        long bytes = getTotalBytes();
        long time = SystemClock.elapsedRealtime();
        if (time - sampleTime >= 1000) {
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
