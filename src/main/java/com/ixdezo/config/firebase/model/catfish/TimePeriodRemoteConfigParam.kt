package com.ixdezo.config.firebase.model.catfish

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A period from remote config: a unit name such as "MONTH", "HOUR" or "SECOND", and a count.
 */
@Keep
data class TimePeriodRemoteConfigParam(
    @SerializedName("unit")
    val unit: String,
    @SerializedName("value")
    val value: Long
)
