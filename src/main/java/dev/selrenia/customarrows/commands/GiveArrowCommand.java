/*
 * Implements a command that only prints guidance text. With no argument it lists spawn commands
 * for the four arrows and the bow. With a type name it prints that item's description and a
 * matching spawn command. No item is placed in any inventory by this code.
 */
package dev.selrenia.customarrows.commands;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.OptionalArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;

import javax.annotation.Nonnull;
import java.util.concurrent.CompletableFuture;

/**
 * Command that shows how to spawn the custom arrows and bow.
 * Usage: /givearrow [fire|poison|explosive|ice|bow]
 */
public class GiveArrowCommand extends AbstractCommand {
    
    private final OptionalArg<String> typeArg;

    public GiveArrowCommand() {
        super("givearrow", "Shows how to spawn custom arrows");
        this.typeArg = withOptionalArg("type", "Arrow type (fire, poison, explosive, ice, bow)", ArgTypes.STRING);
    }

    /**
     * Overrides the base class's permission-generation hook to return false; what that means for
     * access is decided by the command framework.
     */
    @Override
    protected boolean canGeneratePermission() {
        return false;
    }

    @Override
    protected CompletableFuture<Void> execute(@Nonnull CommandContext ctx) {
        String type = ctx.get(this.typeArg);
        
        // A null type selects the full listing and returns early, before any switch on the text.
        if (type == null) {
            ctx.sendMessage(Message.raw("Custom Arrows - Available types:"));
            ctx.sendMessage(Message.raw("  /spawnitem customarrows:Weapon_Arrow_Fire 10"));
            ctx.sendMessage(Message.raw("  /spawnitem customarrows:Weapon_Arrow_Poison 10"));
            ctx.sendMessage(Message.raw("  /spawnitem customarrows:Weapon_Arrow_Explosive 10"));
            ctx.sendMessage(Message.raw("  /spawnitem customarrows:Weapon_Arrow_Ice 10"));
            ctx.sendMessage(Message.raw("  /spawnitem customarrows:Weapon_Bow_Ammo 1"));
            ctx.sendMessage(Message.raw("Or use: /customarrows:givearrow <fire|poison|explosive|ice|bow>"));
            return CompletableFuture.completedFuture(null);
        }
        
        String itemId;
        String description;
        
        // The type is lower-cased before matching, so "ICE" and "Ice" both take the ice branch.
        // Each named branch sets both itemId and description, and the default branch returns, so
        // both are assigned whenever the code below runs.
        switch (type.toLowerCase()) {
            case "fire" -> {
                itemId = "customarrows:Weapon_Arrow_Fire";
                description = "Fire Arrow - Ignites targets on hit (4s burn)";
            }
            case "poison" -> {
                itemId = "customarrows:Weapon_Arrow_Poison";
                description = "Poison Arrow - Poisons and slows targets";
            }
            case "explosive" -> {
                itemId = "customarrows:Weapon_Arrow_Explosive";
                description = "Explosive Arrow - AOE explosion dealing 18 damage in 4-block radius";
            }
            case "ice" -> {
                itemId = "customarrows:Weapon_Arrow_Ice";
                description = "Ice Arrow - Heavy slow effect, deals 12 physical damage";
            }
            case "bow" -> {
                itemId = "customarrows:Weapon_Bow_Ammo";
                description = "Specialty Bow - Consumes arrows from inventory, prioritizes elemental arrows";
            }
            // Any other text, including an empty string, echoes the input and the list of accepted
            // names without suggesting a spawn command.
            default -> {
                ctx.sendMessage(Message.raw("Unknown arrow type: " + type));
                ctx.sendMessage(Message.raw("Available: fire, poison, explosive, ice, bow"));
                return CompletableFuture.completedFuture(null);
            }
        }
        
        ctx.sendMessage(Message.raw(description));
        // Always suggests a count of 10, whichever type was chosen.
        ctx.sendMessage(Message.raw("Use: /spawnitem " + itemId + " 10"));
        return CompletableFuture.completedFuture(null);
    }
}
