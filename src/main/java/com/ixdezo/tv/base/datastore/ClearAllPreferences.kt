/*
 * Wraps MutablePreferences.clear as an internal extension that removes every stored key.
 */
package com.ixdezo.tv.base.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearAll() {
    this.clear()
}
