/*
 * Collects every asset name from the common asset registry into a sorted, duplicate-free set,
 * prints the total, and then prints the names under several headings chosen by substring. The same
 * set is scanned once per heading, so one name can appear under more than one heading.
 */
package dev.selrenia.customarrows.util;

import com.hypixel.hytale.server.core.asset.common.CommonAsset;
import com.hypixel.hytale.server.core.asset.common.CommonAssetRegistry;

import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

/**
 * Utility to dump all asset IDs to server console for debugging/learning.
 */
public class ItemDumper {

    public static void dumpAllAssets() {
        System.out.println("=== Dumping All Assets ===");
        TreeSet<String> allIds = new TreeSet<>();
        
        try {
            Collection<List<CommonAssetRegistry.PackAsset>> allAssets = CommonAssetRegistry.getAllAssets();
            for (List<CommonAssetRegistry.PackAsset> packAssets : allAssets) {
                for (CommonAssetRegistry.PackAsset packAsset : packAssets) {
                    CommonAsset asset = packAsset.asset();
                    if (asset != null) {
                        String id = asset.getName();
                        if (id != null) {
                            // Null assets and null names are skipped, matching the /dumpitems
                            // collection but with no filter applied.
                            allIds.add(id);
                        }
                    }
                }
            }
            
            System.out.println("Found " + allIds.size() + " total assets");
            System.out.println();
            
            // Highlight common categories
            printCategory(allIds, "=== Consumables ===", "Consumable_");
            printCategory(allIds, "=== Throwables ===", "Throwable_");
            // Matching in printCategory is case-sensitive and by substring, so "Potion" and "Bomb"
            // match anywhere in a name, while lower-case forms do not.
            printCategory(allIds, "=== Potions ===", "Potion");
            printCategory(allIds, "=== Bombs ===", "Bomb");
            printCategory(allIds, "=== Weapons ===", "Weapon_");
            printCategory(allIds, "=== Ingredients ===", "Ingredient_");
            printCategory(allIds, "=== Items ===", "Item_");
            
        } catch (Exception e) {
            System.err.println("Error dumping assets: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private static void printCategory(TreeSet<String> allIds, String header, String prefix) {
        System.out.println(header);
        int count = 0;
        for (String id : allIds) {
            // Uses contains rather than startsWith, so "Weapon_" also matches a name where it
            // appears mid-string; a heading with no match prints "(none found)".
            if (id.contains(prefix)) {
                System.out.println("  " + id);
                count++;
            }
        }
        if (count == 0) {
            System.out.println("  (none found)");
        }
        System.out.println();
    }
}
