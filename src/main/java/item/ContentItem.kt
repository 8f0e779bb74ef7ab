package item

/** An item of a content row. */
interface ContentItem
