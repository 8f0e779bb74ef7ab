/*
 * States a profile item can take: current, locked or available.
 */
package com.ixdezo.tv.model;

public enum ProfileItemState {
    CURRENT,
    LOCKED,
    AVAILABLE
}
