package com.ixdezo.tv.usecase

import javax.inject.Inject

/** The side menu's items, handed on to the view models. */
class MenuInteractor @Inject constructor()
