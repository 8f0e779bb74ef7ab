/*
 * Declares two Hilt entry points in the fragment component that give the full-screen and popup
 * dialog fragments the activity's home router. Each default inject method reads the router from
 * its own accessor and passes it to the setter of the injector that matches the fragment's base
 * class.
 */
package com.ixdezo.tv.compose

import com.ixdezo.tv.navigation.main.home.HomeRouterContract
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** Injects AbstractFullScreenDialogCompose, whose Hilt base is BaseComposeFragment. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface AbstractFullScreenDialogCompose_GeneratedInjector {
    fun homeRouter(): HomeRouterContract

    /**
     * The router is read anew on each call, so injecting twice sets the field twice.
     */
    fun injectAbstractFullScreenDialogCompose(fragment: AbstractFullScreenDialogCompose) =
        ComposeFragmentInjector.setHomeRouter(fragment, homeRouter())
}

/** Injects AbstractPopupDialogCompose, whose Hilt base is BaseComposeDialogFragment. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface AbstractPopupDialogCompose_GeneratedInjector {
    fun homeRouter(): HomeRouterContract

    fun injectAbstractPopupDialogCompose(fragment: AbstractPopupDialogCompose) =
        ComposeDialogInjector.setHomeRouter(fragment, homeRouter())
}
