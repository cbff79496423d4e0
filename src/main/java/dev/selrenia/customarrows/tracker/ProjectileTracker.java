/*
 * Runs a counter on the server's shared scheduled executor. start schedules tick at a fixed rate,
 * tick increments an atomic count and logs periodically, and stop cancels the task and reports the
 * total. The counter is atomic because stop reads it on its caller's thread while ticks run on the
 * executor.
 */
package dev.selrenia.customarrows.tracker;

import com.hypixel.hytale.logger.HytaleLogger;
import com.hypixel.hytale.server.core.HytaleServer;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ProjectileTracker {
    private final HytaleLogger logger;
    private ScheduledFuture<?> tickTask;
    private final AtomicInteger tickCount = new AtomicInteger(0);

    public ProjectileTracker(HytaleLogger logger) {
        this.logger = logger;
    }

    public void start() {
        logger.atInfo().log("[ProjectileTracker] Starting experimental tick loop...");
        
        // Run every 50ms (20 ticks per second)
        tickTask = HytaleServer.SCHEDULED_EXECUTOR.scheduleAtFixedRate(
            this::tick,
            1000, // 1 second initial delay
            50,   // 50ms period = 20 TPS
            TimeUnit.MILLISECONDS
        );
        
        logger.atInfo().log("[ProjectileTracker] Tick loop started (20 ticks/sec)");
    }

    public void stop() {
        if (tickTask != null) {
            // Passing false lets a tick already in progress finish; clearing the field makes a
            // later stop skip cancellation.
            tickTask.cancel(false);
            tickTask = null;
        }
        logger.atInfo().log("[ProjectileTracker] Stopped after " + tickCount.get() + " ticks");
    }

    private void tick() {
        int count = tickCount.incrementAndGet();
        
        // Log every 200 ticks (10 seconds)
        if (count % 200 == 0) {
            // count/20 uses integer division and assumes the 50 ms period, so tick 200 reports 10
            // seconds; the one-second initial delay is not included.
            logger.atInfo().log("[ProjectileTracker] Tick #" + count + " (running for " + (count/20) + " seconds)");
        }
    }
}
