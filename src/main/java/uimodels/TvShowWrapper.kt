package uimodels

/** A show's season and episode rows as the VOD panel gets them. */
typealias TvShowWrapper = playercontent.VodContentState
