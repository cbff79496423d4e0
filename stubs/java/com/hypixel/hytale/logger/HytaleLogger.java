package com.hypixel.hytale.logger;

/**
 * Stand-in for the Hytale server's logger: writes each line, with its level, to the console.
 */
public class HytaleLogger {
    private final String name;

    public HytaleLogger(String name) {
        this.name = name;
    }

    public Api atInfo() {
        return message -> write("INFO", message);
    }

    public Api atWarning() {
        return message -> write("WARN", message);
    }

    private void write(String level, String message) {
        System.out.println("[" + level + "] [" + name + "] " + message);
    }

    /** One log call at a chosen level. */
    public interface Api {
        void log(String message);
    }
}
