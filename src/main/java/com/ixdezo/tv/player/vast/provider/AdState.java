/*
 * Five ad states: ready, loaded, playing, played and error.
 */
package com.ixdezo.tv.player.vast.provider;

public enum AdState {
    READY,
    LOADED,
    PLAYING,
    PLAYED,
    ERROR
}
