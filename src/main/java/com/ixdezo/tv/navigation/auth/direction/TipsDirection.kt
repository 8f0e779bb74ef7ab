/*
 * Two singleton tips in a sealed class, so when expressions over them are exhaustive.
 */
package com.ixdezo.tv.navigation.auth.direction

/** Tips of the auth flow; TipsEventCollector shows each as a toast. */
sealed class TipsDirection {
    data object Thanks : TipsDirection()
    data object Error : TipsDirection()
}
