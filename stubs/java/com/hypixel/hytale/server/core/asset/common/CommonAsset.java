package com.hypixel.hytale.server.core.asset.common;

/**
 * Stand-in for the Hytale server's asset: only its name, the path within its pack.
 */
public class CommonAsset {
    private final String name;

    public CommonAsset(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
