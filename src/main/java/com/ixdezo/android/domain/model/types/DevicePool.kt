/*
 * Wraps a list of DeviceType values in a single model object.
 */
package com.ixdezo.android.domain.model.types

data class DevicePool(
    val devicePool: List<DeviceType>
)
