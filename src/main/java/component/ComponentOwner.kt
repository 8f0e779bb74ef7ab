package component

/** A class that owns a DI component. */
interface ComponentOwner
