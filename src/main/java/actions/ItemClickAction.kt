package actions

/** How a grid item was clicked. */
enum class ItemClickAction { CLICK, LONG_CLICK }
