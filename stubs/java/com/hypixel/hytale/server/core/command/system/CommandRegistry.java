package com.hypixel.hytale.server.core.command.system;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.arguments.system.OptionalArg;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the Hytale server's command registry: runs a registered command by its name.
 */
public class CommandRegistry {
    private final Map<String, AbstractCommand> commands = new HashMap<>();

    public void registerCommand(AbstractCommand command) {
        commands.put(command.name, command);
    }

    /** Runs "name [args...]", sending its messages to the sender; false when no command has that name. */
    public boolean run(String input, Consumer<Message> sender) {
        String[] words = input.trim().split("\\s+");
        AbstractCommand command = commands.get(words[0]);
        if (command == null) {
            return false;
        }
        Map<OptionalArg<?>, String> given = new HashMap<>();
        for (int i = 1; i < words.length && i <= command.optionalArgs.size(); i++) {
            given.put(command.optionalArgs.get(i - 1), words[i]);
        }
        command.execute(new CommandContext(given, sender)).join();
        return true;
    }
}
