package com.hypixel.hytale.server.core.command.system;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.arguments.system.OptionalArg;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the Hytale server's command context: the arguments given and who ran the command.
 */
public class CommandContext {
    private final Map<OptionalArg<?>, String> given;
    private final Consumer<Message> sender;

    CommandContext(Map<OptionalArg<?>, String> given, Consumer<Message> sender) {
        this.given = given;
        this.sender = sender;
    }

    /** The argument's value, or null when it was not given. */
    public <T> T get(OptionalArg<T> arg) {
        String input = given.get(arg);
        return input == null ? null : arg.type().parse(input);
    }

    public void sendMessage(Message message) {
        sender.accept(message);
    }
}
