/*
 * Supplies the factory for the VOD panel's ViewModelLazy. Since the panel's owner is the fragment
 * itself, both branches end at the same fragment, and under Hilt that fragment's default factory
 * is the one Hilt installs. The fallback matters only for an owner that is not the fragment or
 * offers no factory.
 */
package com.ixdezo.tv.ui.player_additional_content.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {

    /**
     * Factory precedence: the owner's default factory when it is non-null, otherwise the
     * fragment's own default factory.
     */
    fun getDefaultFactory(): ViewModelProvider.Factory {
        // Reading the shared lazy may create the owner at this point, if the store producer has
        // not done so already.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        val hasFactory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
        if (hasFactory != null) {
            val factory: ViewModelProvider.Factory? = hasFactory.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        // Also reached when the owner does not implement HasDefaultViewModelProviderFactory.
        return fragment.defaultViewModelProviderFactory
    }

    override fun invoke(): ViewModelProvider.Factory {
        return getDefaultFactory()
    }
}
