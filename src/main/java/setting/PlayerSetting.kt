/*
 * Stored player settings, each also usable as a selectable setting.
 */
package setting

import model.SelectableSetting

/** Settings as stored, before the player maps them. */
sealed interface PlayerSetting {
    /**
     * Speed(1.5f) gets the label "1.5x", and Speed(1f) gets "1.0x".
     */
    data class Speed(val speed: Float) : SelectableSetting.Speed("${speed}x", speed), PlayerSetting
}
