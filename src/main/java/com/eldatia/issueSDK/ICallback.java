package com.eldatia.issueSDK;

/**
 * Handed by the game to init and setGameInfo.
 */
public interface ICallback {
}
