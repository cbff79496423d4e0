package com.hypixel.hytale.server.core.command.system.arguments.system;

import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;

/**
 * Stand-in for the Hytale server's optional command argument.
 */
public record OptionalArg<T>(String name, String description, ArgTypes.ArgType<T> type) {
}
