package com.hypixel.hytale.server.core;

/**
 * Stand-in for the Hytale server's chat message: plain text only.
 */
public record Message(String text) {

    public static Message raw(String text) {
        return new Message(text);
    }
}
