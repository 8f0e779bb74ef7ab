package com.ixdezo.tv.service;

/**
 * Enum for update status
 */
enum UpdateStatus {
    /**
     * Outcome of an update run: three failure kinds and one success.
     */
    DB_ERROR, REMOTE_AREA_EMPTY, CONNECTION_ERROR, UPDATE_SUCCESS
}
