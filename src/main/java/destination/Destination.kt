/*
 * Sealed set of screens live playback can open; a when over it needs no else branch.
 */
package destination

/** Screens that live playback can navigate to. */
sealed interface Destination {
    data object LiveTvDestination : Destination
    data object LiveTvChannelsDestination : Destination
    data object LiveTvChannelDestination : Destination
    data object LiveTvProgramsDestination : Destination
    data object VodDetailsDestination : Destination
}
