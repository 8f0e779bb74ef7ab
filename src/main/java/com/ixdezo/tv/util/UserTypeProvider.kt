package com.ixdezo.tv.util

import javax.inject.Inject

/** Tells which kind of user is signed in. */
class UserTypeProvider @Inject constructor()
