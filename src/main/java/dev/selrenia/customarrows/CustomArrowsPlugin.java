package dev.selrenia.customarrows;

import com.hypixel.hytale.logger.HytaleLogger;
import com.hypixel.hytale.server.core.plugin.JavaPlugin;
import com.hypixel.hytale.server.core.plugin.JavaPluginInit;

import dev.selrenia.customarrows.commands.DumpItemsCommand;
import dev.selrenia.customarrows.commands.GiveArrowCommand;
import dev.selrenia.customarrows.commands.GiveCraftingMatsCommand;
import dev.selrenia.customarrows.tracker.ProjectileTracker;

import javax.annotation.Nonnull;

/**
 * CustomArrows - Adds craftable elemental arrows to Hytale.
 * 
 * Features:
 * - Fire Arrow: Ignites targets on hit
 * - Poison Arrow: Poisons and slows targets
 * - Explosive Arrow: AOE explosion
 * - Ice Arrow: Heavily slows targets
 * 
 * Also includes an experimental projectile tracker.
 */
public class CustomArrowsPlugin extends JavaPlugin {

    /**
     * Null until start() succeeds. shutdown() checks for null, so a tracker that failed to start
     * is never stopped.
     */
    private ProjectileTracker projectileTracker;

    public CustomArrowsPlugin(@Nonnull JavaPluginInit init) {
        super(init);
        getLogger().atInfo().log("CustomArrows loading...");
    }

    @Override
    protected void setup() {
        // Register commands
        getCommandRegistry().registerCommand(new GiveArrowCommand());
        getCommandRegistry().registerCommand(new DumpItemsCommand());
        getCommandRegistry().registerCommand(new GiveCraftingMatsCommand());

        getLogger().atInfo().log("CustomArrows setup complete - 5 arrow types + Ammo Bow registered");
    }

    @Override
    protected void start() {
        getLogger().atInfo().log("CustomArrows enabled!");
        
        // Start experimental projectile tracker
        try {
            // Any failure creating or starting the tracker is logged and swallowed, so the plugin
            // still enables without it.
            projectileTracker = new ProjectileTracker(getLogger());
            projectileTracker.start();
            getLogger().atInfo().log("CustomArrows: Experimental ProjectileTracker started");
        } catch (Exception e) {
            getLogger().atWarning().log("CustomArrows: Failed to start ProjectileTracker: " + e.getMessage());
        }
    }

    @Override
    protected void shutdown() {
        // Stop experimental projectile tracker
        if (projectileTracker != null) {
            // Errors while stopping are logged rather than rethrown, so the final disabled message
            // is still written.
            try {
                projectileTracker.stop();
            } catch (Exception e) {
                getLogger().atWarning().log("CustomArrows: Error stopping ProjectileTracker: " + e.getMessage());
            }
        }
        
        getLogger().atInfo().log("CustomArrows disabled!");
    }
}
