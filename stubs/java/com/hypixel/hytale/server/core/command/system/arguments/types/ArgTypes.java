package com.hypixel.hytale.server.core.command.system.arguments.types;

/**
 * Stand-in for the Hytale server's argument types: each turns the typed word into its value.
 */
public final class ArgTypes {
    public static final ArgType<String> STRING = input -> input;

    private ArgTypes() {
    }

    /** Parses one typed word. */
    public interface ArgType<T> {
        T parse(String input);
    }
}
