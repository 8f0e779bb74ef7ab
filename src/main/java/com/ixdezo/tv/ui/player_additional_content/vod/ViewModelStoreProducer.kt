/*
 * Gives ViewModelLazy the store of the shared lazy owner; the VOD panel's owner is the fragment,
 * so its view model lives in the fragment's own store.
 */
package com.ixdezo.tv.ui.player_additional_content.vod

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    fun getViewModelStore(): ViewModelStore {
        // The owner is read from ownerDelegate on each call, not when this object is constructed.
        return ownerDelegate.value.viewModelStore
    }

    override fun invoke(): ViewModelStore {
        return getViewModelStore()
    }
}
