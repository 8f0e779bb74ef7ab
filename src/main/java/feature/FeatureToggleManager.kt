package feature

/** The app's feature switches; handed on to the view models. */
interface FeatureToggleManager
