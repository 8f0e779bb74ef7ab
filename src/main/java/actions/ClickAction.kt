package actions

/** Base of the actions a click on a card or button hands on. */
open class ClickAction
