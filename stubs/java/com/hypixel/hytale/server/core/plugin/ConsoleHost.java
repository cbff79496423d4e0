package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.asset.common.CommonAsset;
import com.hypixel.hytale.server.core.asset.common.CommonAssetRegistry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Stand-in for the Hytale server: a console host that loads the plugin its manifest.json names,
 * registers an asset folder, calls the plugin's lifecycle and runs the commands typed on standard input.
 * Usage: ConsoleHost [asset folder]
 */
public class ConsoleHost {
    private final JavaPlugin plugin;
    private final String prefix;

    public ConsoleHost() throws Exception {
        String manifest;
        try (InputStream in = ConsoleHost.class.getResourceAsStream("/manifest.json")) {
            manifest = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String name = field(manifest, "Name");
        this.prefix = name.toLowerCase() + ":";
        this.plugin = (JavaPlugin) Class.forName(field(manifest, "Main"))
                .getConstructor(JavaPluginInit.class).newInstance(new JavaPluginInit(name));
    }

    private static String field(String manifest, String key) {
        Matcher matcher = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(manifest);
        if (!matcher.find()) {
            throw new IllegalStateException("manifest.json has no " + key);
        }
        return matcher.group(1);
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    /** Runs a typed command, with or without its slash and the plugin's prefix; false when it is unknown. */
    public boolean run(String line, Consumer<Message> sender) {
        String input = line.trim();
        if (input.startsWith("/")) {
            input = input.substring(1);
        }
        if (input.startsWith(prefix)) {
            input = input.substring(prefix.length());
        }
        return plugin.getCommandRegistry().run(input, sender);
    }

    /** Registers every file under the folder, named by its path within it. */
    static void registerAssets(Path folder) throws IOException {
        try (Stream<Path> files = Files.walk(folder)) {
            files.filter(Files::isRegularFile).forEach(file -> CommonAssetRegistry.addCommonAsset(
                    folder.getFileName().toString(),
                    new CommonAsset(folder.relativize(file).toString().replace('\\', '/'))));
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            registerAssets(Path.of(args[0]));
        }
        ConsoleHost host = new ConsoleHost();
        host.plugin.setup();
        host.plugin.start();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = console.readLine(); line != null && !line.trim().equals("stop"); line = console.readLine()) {
            if (!line.isBlank() && !host.run(line, message -> System.out.println(message.text()))) {
                System.out.println("Unknown command: " + line.trim());
            }
        }
        host.plugin.shutdown();
    }
}
