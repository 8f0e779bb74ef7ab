/*
 * A mutable request body whose code is set after construction.
 */
package com.commonWildfire.dto.connect_device

/**
 * The code a device shows to be connected to the account.
 */
class VerifyConnectDeviceCodeBody {
    var code: String = ""
}
