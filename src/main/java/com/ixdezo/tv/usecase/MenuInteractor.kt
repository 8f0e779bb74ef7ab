package com.ixdezo.tv.usecase

import javax.inject.Inject

/** Reads the main menu's items. */
class MenuInteractor @Inject constructor()
