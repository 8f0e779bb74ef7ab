/*
 * Adapts a producer of any value to a producer of a ViewModelStoreOwner by casting on each call;
 * in the VOD panel the producer is FragmentProducer, so the owner is the fragment.
 */
package com.ixdezo.tv.ui.player_additional_content.vod

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProducer(private val ownerProducer: Function0<Any>) : Function0<ViewModelStoreOwner> {
    fun getViewModelStoreOwner(): ViewModelStoreOwner {
        // ownerProducer must yield a ViewModelStoreOwner; any other value throws
        // ClassCastException here.
        return ownerProducer() as ViewModelStoreOwner
    }

    override fun invoke(): ViewModelStoreOwner {
        return getViewModelStoreOwner()
    }
}
