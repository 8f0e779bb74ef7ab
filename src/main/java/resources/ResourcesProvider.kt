/*
 * Resolves string resources for view models through the application context.
 */
package resources

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Reads the app's resources for the view models. */
class ResourcesProvider @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Uses the application context, so this provider keeps no activity alive.
     */
    fun getString(@StringRes id: Int): String = context.getString(id)
}
