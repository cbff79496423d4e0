package com.hypixel.hytale.server.core.asset.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hytale server's asset registry: each asset name with the packs that provide it.
 */
public final class CommonAssetRegistry {
    private static final Map<String, List<PackAsset>> ASSETS = new LinkedHashMap<>();

    private CommonAssetRegistry() {
    }

    public static void addCommonAsset(String pack, CommonAsset asset) {
        ASSETS.computeIfAbsent(asset.getName(), name -> new ArrayList<>()).add(new PackAsset(pack, asset));
    }

    public static Collection<List<PackAsset>> getAllAssets() {
        return ASSETS.values();
    }

    /** An asset as one pack provides it. */
    public record PackAsset(String pack, CommonAsset asset) {
    }
}
