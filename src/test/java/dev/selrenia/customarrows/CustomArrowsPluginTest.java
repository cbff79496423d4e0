/*
 * Tests the plugin end to end through the console host stub: assets are put in the stub registry,
 * the plugin is built from manifest.json and set up once, and each test runs commands by name.
 * Chat replies are collected from the sender callback, while console output is caught by swapping
 * System.out. The host and plugin are static and shared, so every test sees the same registered
 * commands and assets.
 */
package dev.selrenia.customarrows;

import com.hypixel.hytale.server.core.asset.common.CommonAsset;
import com.hypixel.hytale.server.core.asset.common.CommonAssetRegistry;
import com.hypixel.hytale.server.core.plugin.ConsoleHost;
import dev.selrenia.customarrows.util.ItemDumper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Drives the plugin as the console host does: loaded through manifest.json, its lifecycle called,
 * commands run by name with their messages read back.
 */
class CustomArrowsPluginTest {

    private static ConsoleHost host;
    private static CustomArrowsPlugin plugin;

    @BeforeAll
    static void loadPlugin() throws Exception {
        // Popberry is added under two packs, but the registry keys by asset name, so it holds
        // three names and the dump tests expect 3, not 4.
        CommonAssetRegistry.addCommonAsset("Base", new CommonAsset("Items/Weapon_Bow_Iron.json"));
        CommonAssetRegistry.addCommonAsset("Base", new CommonAsset("Items/Weapon_Bomb_Popberry.json"));
        CommonAssetRegistry.addCommonAsset("Base", new CommonAsset("Items/Potion_Health.json"));
        CommonAssetRegistry.addCommonAsset("Extra", new CommonAsset("Items/Weapon_Bomb_Popberry.json"));
        host = new ConsoleHost();
        plugin = (CustomArrowsPlugin) host.getPlugin();
        // Only setup runs here; start is left to the tracker test so no ticking runs during the
        // other tests.
        plugin.setup();
    }

    private static List<String> run(String line) {
        List<String> messages = new ArrayList<>();
        // Asserts the host found the command, so an unknown name fails the test with the typed
        // line as its message.
        assertTrue(host.run(line, message -> messages.add(message.text())), line);
        return messages;
    }

    /**
     * Anything printed while the action runs, including from the scheduler thread, goes into the
     * buffer; finally restores the real stream even if the action throws.
     */
    private static String console(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    void setupRegistersTheThreeCommands() {
        // Passes only if each name resolves, because run asserts that; the replies are ignored.
        for (String name : List.of("givearrow", "dumpitems", "craftingmats")) {
            run(name);
        }
    }

    @Test
    void trackerTicksAfterStartAndStopsOnShutdown() throws InterruptedException {
        plugin.start();
        // About 1.3 seconds lets the tracker tick at least once before shutdown.
        Thread.sleep(1300);
        String log = console(plugin::shutdown);
        Matcher stopped = Pattern.compile("Stopped after (\\d+) ticks").matcher(log);
        assertTrue(stopped.find(), log);
        assertTrue(Integer.parseInt(stopped.group(1)) > 0, log);
        // The disable message must come after the tick report, so the tracker is stopped before
        // the plugin says it is disabled.
        assertTrue(log.indexOf("CustomArrows disabled!") > stopped.end(), log);
        Thread.sleep(200);
        // A second shutdown 200 ms later must report the same text, e.g. still "Stopped after 5
        // ticks", proving the count did not grow.
        assertTrue(console(plugin::shutdown).contains(stopped.group()), "ticks went on after shutdown");
    }

    @Test
    void giveArrowListsDescribesOrRejectsTypes() {
        List<String> all = run("/givearrow");
        assertEquals(5, all.stream().filter(line -> line.startsWith("  /spawnitem customarrows:")).count());
        assertEquals("Or use: /customarrows:givearrow <fire|poison|explosive|ice|bow>", all.get(all.size() - 1));
        // "Fire" with the prefix gives the fire reply, so type matching ignores case.
        assertEquals(List.of("Fire Arrow - Ignites targets on hit (4s burn)",
                "Use: /spawnitem customarrows:Weapon_Arrow_Fire 10"), run("/customarrows:givearrow Fire"));
        assertEquals("Use: /spawnitem customarrows:Weapon_Bow_Ammo 10", run("givearrow bow").get(1));
        assertEquals(List.of("Unknown arrow type: arrowz", "Available: fire, poison, explosive, ice, bow"),
                run("givearrow arrowz"));
    }

    @Test
    void craftingMatsListsMaterialsAndRecipes() {
        List<String> lines = run("/craftingmats");
        assertEquals(6, lines.stream().filter(line -> line.startsWith("/spawnitem ")).count());
        assertTrue(lines.contains("/spawnitem Ingredient_Sac_Venom 5"));
        int recipes = lines.indexOf("=== Recipes (Survival Workbench) ===");
        // Takes each line's text before its first colon after the header, fixing both the recipe
        // names and their order.
        assertEquals(List.of("Specialty Bow", "Fire Arrow", "Poison Arrow", "Explosive Arrow", "Ice Arrow"),
                lines.subList(recipes + 1, lines.size()).stream().map(line -> line.split(":")[0]).toList());
    }

    @Test
    void dumpItemsPrintsSortedNamesOnceAndTellsTheCount() {
        List<String> messages = new ArrayList<>();
        // Runs inside console so the same call yields both the chat replies and the console dump.
        String dump = console(() -> messages.addAll(run("/dumpitems")));
        // Names must appear alphabetically, each once, between the count and the end marker.
        assertTrue(dump.contains("Found 3 assets:\n  Items/Potion_Health.json\n  Items/Weapon_Bomb_Popberry.json\n"
                + "  Items/Weapon_Bow_Iron.json\n=== End Asset Dump ==="), dump);
        assertEquals("Found 3 assets. Check server console for full list.", messages.get(1));
        // "BOMB" matches the lowercase-named file, so the filter ignores case.
        dump = console(() -> run("dumpitems BOMB"));
        assertTrue(dump.contains("Found 1 assets:\n  Items/Weapon_Bomb_Popberry.json\n=== End"), dump);
        assertTrue(console(() -> run("dumpitems nothing")).contains("Found 0 assets"));
    }

    @Test
    void itemDumperListsEachCategory() {
        String dump = console(ItemDumper::dumpAllAssets);
        assertTrue(dump.contains("Found 3 total assets"), dump);
        // Both weapon files appear sorted, followed by a blank line closing the category.
        assertTrue(dump.contains("=== Weapons ===\n  Items/Weapon_Bomb_Popberry.json\n  Items/Weapon_Bow_Iron.json\n\n"), dump);
        assertTrue(dump.contains("=== Throwables ===\n  (none found)\n"), dump);
    }
}
