/*
 * Four constants: default, random, max and min.
 */
package com.ixdezo.tv.player.vast.provider.midroll.adbreak;

public enum Initial {
    DEFAULT,
    RANDOM,
    MAX,
    MIN
}
