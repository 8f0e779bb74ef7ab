/*
 * Gson fills an experiment flag, a service name and an analytics name from JSON keys; @Keep stops
 * code shrinking from removing or renaming the class.
 */
package com.ixdezo.config.firebase.model.metroplitka

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AbMetroplitkaRemoteConfig(
    @SerializedName("is_experiment_active")
    val isExperimentActive: Boolean,
    @SerializedName("name")
    val serviceName: AbMetroplitkaRemoteConfigName,
    @SerializedName("analytic_variant")
    val nameForAnalytic: AbMetroplitkaConfigAnalyticName
)
