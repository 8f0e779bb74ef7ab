/*
 * Supplies the creation extras for the VOD panel's ViewModelLazy. The owner comes from the shared
 * lazy, so asking for extras may be what first creates the owner. The panel passes no producer of
 * its own, so its extras come from the fragment, which is the owner there.
 */
package com.ixdezo.tv.ui.player_additional_content.vod

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * Extras precedence: a non-null result of extrasProducer, then the owner's default extras,
     * then CreationExtras.Empty.
     */
    fun getDefaultExtras(): CreationExtras {
        val extras: CreationExtras? = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // The owner is only touched when no explicit extras were supplied.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        val hasExtras: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
        // An owner that offers no defaults gets the empty extras rather than null, since
        // ViewModelLazy expects a non-null value.
        return if (hasExtras != null) { hasExtras.defaultViewModelCreationExtras } else { CreationExtras.Empty }
    }

    override fun invoke(): CreationExtras {
        return getDefaultExtras()
    }
}
