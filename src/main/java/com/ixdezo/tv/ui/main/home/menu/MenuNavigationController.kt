package com.ixdezo.tv.ui.main.home.menu

import javax.inject.Inject

/** Moves between the main menu's screens. */
class MenuNavigationController @Inject constructor()
