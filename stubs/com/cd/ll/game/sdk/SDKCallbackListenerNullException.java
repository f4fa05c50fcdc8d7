package com.cd.ll.game.sdk;

/**
 * Stand-in for the Liulian channel SDK, which can't be had here: thrown when a call gets no listener.
 */
public class SDKCallbackListenerNullException extends Exception {
}
