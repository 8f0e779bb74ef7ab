package presenter

/** Presents the rows of a rows screen. */
interface RowsPresenter
