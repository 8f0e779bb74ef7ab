package base

/** The panels name the app's base view model by this package. */
typealias BaseViewModel = viewmodel.BaseViewModel
