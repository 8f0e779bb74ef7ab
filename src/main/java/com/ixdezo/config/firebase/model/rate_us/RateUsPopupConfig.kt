/*
 * Sets when a rate-us popup may appear: counts of app starts, play presses and closes, cooldown
 * periods and a minimum time since install. Every parameter has a default, so Kotlin also emits a
 * no-argument constructor; Gson uses it, and keys missing from the JSON keep the companion's
 * values.
 */
package com.ixdezo.config.firebase.model.rate_us

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.ixdezo.config.firebase.model.catfish.TimePeriodRemoteConfigParam

@Keep
data class RateUsPopupConfig(
    @SerializedName("appStartCount")
    val appStartCount: Int = DEFAULT_APP_START_COUNT,
    @SerializedName("appPlayBtnCount")
    val appPlayBtnCount: Int = DEFAULT_PLAY_COUNT,
    @SerializedName("totalCloseCount")
    val totalCloseCount: Int = DEFAULT_TOTAL_CLOSE_COUNT,
    @SerializedName("positiveRateCooldown")
    val positiveRateCooldown: TimePeriodRemoteConfigParam = DEFAULT_POSITIVE_RATE_COOLDOWN_INTERVAL,
    @SerializedName("negativeRateCooldown")
    val negativeRateCooldown: TimePeriodRemoteConfigParam = DEFAULT_NEGATIVE_RATE_COOLDOWN_INTERVAL,
    @SerializedName("feedbackCooldown")
    val feedbackCooldown: TimePeriodRemoteConfigParam = DEFAULT_FEEDBACK_COOLDOWN_INTERVAL,
    @SerializedName("closeCooldown")
    val closeCooldown: TimePeriodRemoteConfigParam = DEFAULT_CLOSE_COOLDOWN_INTERVAL,
    @SerializedName("showCooldown")
    val showCooldown: TimePeriodRemoteConfigParam = DEFAULT_SHOW_COOLDOWN_INTERVAL,
    @SerializedName("timeAfterInstall")
    val timeAfterInstall: TimePeriodRemoteConfigParam = DEFAULT_TIME_AFTER_INSTALL
) {

    /**
     * Provides default values and instances for [RateUsPopupConfig].
     */
    companion object {
        private const val DEFAULT_APP_START_COUNT = 6
        private const val DEFAULT_PLAY_COUNT = 3
        private const val DEFAULT_TOTAL_CLOSE_COUNT = 3
        /**
         * Periods pair a unit name with an amount; the negative-rating default is two months,
         * double the positive-rating one.
         */
        private val DEFAULT_NEGATIVE_RATE_COOLDOWN_INTERVAL = TimePeriodRemoteConfigParam("MONTH", 2L)
        private val DEFAULT_POSITIVE_RATE_COOLDOWN_INTERVAL = TimePeriodRemoteConfigParam("MONTH", 1L)
        private val DEFAULT_FEEDBACK_COOLDOWN_INTERVAL = TimePeriodRemoteConfigParam("MONTH", 2L)
        private val DEFAULT_CLOSE_COOLDOWN_INTERVAL = TimePeriodRemoteConfigParam("MONTH", 2L)
        private val DEFAULT_SHOW_COOLDOWN_INTERVAL = TimePeriodRemoteConfigParam("HOUR", 72L)
        /**
         * 259200 seconds equals 72 hours, the same span as the show cooldown but in a different
         * unit.
         */
        private val DEFAULT_TIME_AFTER_INSTALL = TimePeriodRemoteConfigParam("SECOND", 259200L)
        /**
         * Must stay below the interval fields: companion properties initialize in declaration
         * order, and the no-argument constructor reads them as default arguments, so moving this
         * line up would pass nulls.
         */
        private val Default = RateUsPopupConfig()

        /**
         * Returns the same shared instance on every call rather than building a new one.
         */
        fun getDefault(): RateUsPopupConfig {
            return Default
        }
    }
}
