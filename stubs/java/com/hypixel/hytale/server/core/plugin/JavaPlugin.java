package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.logger.HytaleLogger;
import com.hypixel.hytale.server.core.command.system.CommandRegistry;

/**
 * Stand-in for the Hytale server's plugin base: its logger, its commands and the lifecycle the host calls.
 */
public abstract class JavaPlugin {
    private final HytaleLogger logger;
    private final CommandRegistry commandRegistry = new CommandRegistry();

    public JavaPlugin(JavaPluginInit init) {
        this.logger = new HytaleLogger(init.name());
    }

    public HytaleLogger getLogger() {
        return logger;
    }

    public CommandRegistry getCommandRegistry() {
        return commandRegistry;
    }

    protected void setup() {
    }

    protected void start() {
    }

    protected void shutdown() {
    }
}
