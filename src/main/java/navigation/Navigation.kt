package navigation

/** Navigation between the app's screens. */
interface Navigation {

    /** A screen or host that carries out navigation of one kind. */
    interface Navigator
}
