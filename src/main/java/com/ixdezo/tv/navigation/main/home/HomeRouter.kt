/*
 * Creates one HomeRouter per activity and binds it as HomeRouterContract. Every injection point in
 * that activity, including the fragment entry points, gets the same instance.
 */
package com.ixdezo.tv.navigation.main.home

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

/** The home router of the activity; no route is called yet. */
@ActivityScoped
class HomeRouter @Inject constructor() : HomeRouterContract

@Module
@InstallIn(ActivityComponent::class)
interface HomeRouterModule {
    @Binds
    fun bindHomeRouter(router: HomeRouter): HomeRouterContract
}
