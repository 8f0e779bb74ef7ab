package com.ixdezo.tv.util

import javax.inject.Inject

/** Gives the texts and images that depend on the kind of user. */
class UserTypeResourcesProvider @Inject constructor()
