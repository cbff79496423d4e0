package com.hypixel.hytale.server.core.plugin;

/**
 * Stand-in for what the Hytale server hands a plugin it loads: the plugin's name from its manifest.
 */
public record JavaPluginInit(String name) {
}
