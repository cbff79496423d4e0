/*
 * Implements a command that sends a fixed block of chat lines: spawn commands for the base items
 * and ingredients, then the recipe for the bow and for each arrow. It reads no arguments and
 * changes no game state.
 */
package dev.selrenia.customarrows.commands;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;

import javax.annotation.Nonnull;
import java.util.concurrent.CompletableFuture;

/**
 * Command to show how to spawn crafting materials.
 * Usage: /craftingmats
 */
public class GiveCraftingMatsCommand extends AbstractCommand {

    public GiveCraftingMatsCommand() {
        super("craftingmats", "Shows commands to spawn crafting materials for arrows");
    }

    @Override
    protected boolean canGeneratePermission() {
        return false;
    }

    @Override
    protected CompletableFuture<Void> execute(@Nonnull CommandContext ctx) {
        ctx.sendMessage(Message.raw("=== Crafting Materials ==="));
        ctx.sendMessage(Message.raw("Copy and run these commands:"));
        // Empty raw messages serve as blank separator lines between sections.
        ctx.sendMessage(Message.raw(""));
        ctx.sendMessage(Message.raw("/spawnitem Weapon_Arrow_Crude 20"));
        ctx.sendMessage(Message.raw("/spawnitem Weapon_Bow_Iron 1"));
        // With these amounts, making the bow uses 2 of the 12 sap, which leaves 10 sap for 3 fire
        // arrows at 3 sap each. Five of each other ingredient gives 5 arrows apiece, so 3 + 5 + 5
        // + 5 = 18 of the 20 crude arrows are used.
        ctx.sendMessage(Message.raw("/spawnitem Ingredient_Tree_Sap 12"));
        ctx.sendMessage(Message.raw("/spawnitem Ingredient_Sac_Venom 5"));
        ctx.sendMessage(Message.raw("/spawnitem Weapon_Bomb_Popberry 5"));
        ctx.sendMessage(Message.raw("/spawnitem Ingredient_Crystal_Blue 5"));
        ctx.sendMessage(Message.raw(""));
        ctx.sendMessage(Message.raw("=== Recipes (Survival Workbench) ==="));
        ctx.sendMessage(Message.raw("Specialty Bow: 1 iron bow + 2 sap"));
        ctx.sendMessage(Message.raw("Fire Arrow: 1 crude + 3 sap"));
        ctx.sendMessage(Message.raw("Poison Arrow: 1 crude + 1 venom sac"));
        ctx.sendMessage(Message.raw("Explosive Arrow: 1 crude + 1 popberry bomb"));
        ctx.sendMessage(Message.raw("Ice Arrow: 1 crude + 1 blue crystal"));
        return CompletableFuture.completedFuture(null);
    }
}
