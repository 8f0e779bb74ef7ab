package rows

/** Hears a rows screen's events. */
interface RowsCallback
