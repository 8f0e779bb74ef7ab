package buttonclick

/** A click on a playback control button, for analytics. */
data class AnalyticsButtonClickEvent(val buttonType: String)
