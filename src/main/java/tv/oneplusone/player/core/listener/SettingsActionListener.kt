/*
 * Single-method callback that receives the setting the user picked.
 */
package tv.oneplusone.player.core.listener

import model.SelectableSetting

fun interface SettingsActionListener {
    fun onSelected(selectableSetting: SelectableSetting)
}
