package com.hypixel.hytale.server.core.command.system;

import com.hypixel.hytale.server.core.command.system.arguments.system.OptionalArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for the Hytale server's command: a name, a description and optional arguments given in order.
 */
public abstract class AbstractCommand {
    final String name;
    final String description;
    final List<OptionalArg<?>> optionalArgs = new ArrayList<>();

    protected AbstractCommand(String name, String description) {
        this.name = name;
        this.description = description;
    }

    protected <T> OptionalArg<T> withOptionalArg(String name, String description, ArgTypes.ArgType<T> type) {
        OptionalArg<T> arg = new OptionalArg<>(name, description, type);
        optionalArgs.add(arg);
        return arg;
    }

    /** Whether the server makes a permission for this command; the console holds every permission. */
    protected boolean canGeneratePermission() {
        return true;
    }

    protected abstract CompletableFuture<Void> execute(CommandContext ctx);
}
