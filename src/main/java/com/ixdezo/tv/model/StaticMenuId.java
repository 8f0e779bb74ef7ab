/*
 * Two fixed menu entries, logout and create profile, as identifiers.
 */
package com.ixdezo.tv.model;

public enum StaticMenuId {
    LOGOUT,
    CREATE_PROFILE
}
