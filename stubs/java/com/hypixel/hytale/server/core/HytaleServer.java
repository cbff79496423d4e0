package com.hypixel.hytale.server.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the Hytale server: only the scheduler that plugins run their tasks on.
 */
public final class HytaleServer {
    public static final ScheduledExecutorService SCHEDULED_EXECUTOR = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "HytaleServer-Scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private HytaleServer() {
    }
}
