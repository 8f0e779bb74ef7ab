package com.ixdezo.tv.ui.main.home.menu

import javax.inject.Inject

/** The side menu's navigation, handed on to the view models. */
class MenuNavigationController @Inject constructor()
