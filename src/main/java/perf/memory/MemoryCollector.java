/*
 * Samples used heap memory on a single background thread. createMetric stamps a metric with a time
 * read from the given timer and with the current used heap. startCollecting records the interval
 * and schedules a repeating task at a fixed rate; it is synchronized so that concurrent starts do
 * not interleave.
 */
package perf.memory;

import g9.e_2;
import g9.f_2;
import g9.g_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import s.u;

import t9.w;

public class MemoryCollector {
    public static final z8.a_2 LOGGER = z8.a_2.d();
    public ScheduledFuture collectionTask;
    public long collectionIntervalMs;
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue<h9.b_2> queue;
    public final Runtime runtime;

    public MemoryCollector() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.collectionTask = null;
        // Holds -1 until startCollecting stores a real interval.
        this.collectionIntervalMs = -1L;
        this.executor = executor;
        this.queue = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    public final h9.b_2 createMetric(f_2 timer) {
        if (timer == null) {
            return null;
        }
        long currentTimeMicros = timer.d + timer.a();
        w.a_2 memoryMetric = h9.b_2.H();
        memoryMetric.t();
        h9.b_2.F((h9.b_2) memoryMetric.e, currentTimeMicros);
        e_2 unit = e_2.BYTES;
        // Used heap is total minus free: with 64 MB total and 24 MB free, usedHeap is 40 MB in
        // bytes before conversion.
        long usedHeap = runtime.totalMemory() - runtime.freeMemory();
        int sample = g_2.b(unit.a(usedHeap));
        memoryMetric.t();
        h9.b_2.G((h9.b_2) memoryMetric.e, sample);
        return (h9.b_2) memoryMetric.r();
    }

    public final synchronized void startCollecting(long samplingIntervalMs, f_2 timer) {
        this.collectionIntervalMs = samplingIntervalMs;
        try {
            // A zero initial delay makes the first run happen right away. A period of zero or less
            // makes scheduleAtFixedRate throw IllegalArgumentException, which this catch does not
            // handle.
            this.collectionTask = this.executor.scheduleAtFixedRate(new u(this, timer, 11), 0L, samplingIntervalMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            LOGGER.g("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }
}
