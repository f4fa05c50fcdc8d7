/*
 * Empty interface that init and setGameInfo take; every shown caller passes null.
 */
package com.eldatia.issueSDK;

public interface ICallback {
}
