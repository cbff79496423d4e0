/*
 * Implements a command that gathers every asset name from the common asset registry, keeps the
 * names that contain the optional filter text regardless of case, and prints the sorted list to
 * standard output while telling the sender only the count. All the work runs synchronously inside
 * execute, which returns an already-completed future.
 */
package dev.selrenia.customarrows.commands;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.asset.common.CommonAsset;
import com.hypixel.hytale.server.core.asset.common.CommonAssetRegistry;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.OptionalArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;

import javax.annotation.Nonnull;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

/**
 * Command to dump all asset IDs to server console.
 * Usage: /dumpitems [filter]
 * The asset list is printed to the SERVER CONSOLE (not chat)
 */
public class DumpItemsCommand extends AbstractCommand {
    
    private final OptionalArg<String> filterArg;

    public DumpItemsCommand() {
        super("dumpitems", "Dumps all asset IDs to server console");
        this.filterArg = withOptionalArg("filter", "Filter assets containing this text (e.g., Potion, Bomb, Weapon)", ArgTypes.STRING);
    }

    @Override
    protected CompletableFuture<Void> execute(@Nonnull CommandContext ctx) {
        String filter = ctx.get(this.filterArg);
        
        ctx.sendMessage(Message.raw("Dumping assets to server console..."));
        
        // A TreeSet both sorts the names and drops duplicates, so a name supplied by several packs
        // is listed and counted once.
        TreeSet<String> allIds = new TreeSet<>();
        
        try {
            // Get ALL assets from the registry
            Collection<List<CommonAssetRegistry.PackAsset>> allAssets = CommonAssetRegistry.getAllAssets();
            
            // Walks every inner list of pack assets; entries with a null asset or a null name are
            // skipped rather than failing the dump.
            for (List<CommonAssetRegistry.PackAsset> packAssets : allAssets) {
                for (CommonAssetRegistry.PackAsset packAsset : packAssets) {
                    CommonAsset asset = packAsset.asset();
                    if (asset != null) {
                        String id = asset.getName();
                        if (id != null) {
                            // Apply filter if provided
                            if (filter == null || id.toLowerCase().contains(filter.toLowerCase())) {
                                // Both sides are lower-cased, so the filter "bomb" keeps a name
                                // containing "Bomb"; a null filter keeps every name.
                                allIds.add(id);
                            }
                        }
                    }
                }
            }
            
            // Print to server console with clear markers
            System.out.println("=== Asset Dump" + (filter != null ? " (filter: " + filter + ")" : "") + " ===");
            // The count printed here, and sent to the sender at the end, is of distinct matching
            // names, not of registry entries.
            System.out.println("Found " + allIds.size() + " assets:");
            for (String id : allIds) {
                System.out.println("  " + id);
            }
            System.out.println("=== End Asset Dump ===");
            
            ctx.sendMessage(Message.raw("Found " + allIds.size() + " assets. Check server console for full list."));
            
        } catch (Exception e) {
            // If reading the registry throws, nothing has been printed yet; the sender sees the
            // exception message and the stack trace goes to standard error.
            ctx.sendMessage(Message.raw("Error: " + e.getMessage()));
            e.printStackTrace();
        }
        
        return CompletableFuture.completedFuture(null);
    }
}
