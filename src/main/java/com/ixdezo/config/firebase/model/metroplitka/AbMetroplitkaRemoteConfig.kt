package com.ixdezo.config.firebase.model.metroplitka

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep

@Keep
data class AbMetroplitkaRemoteConfig(
    @c_2("is_experiment_active")
    val isExperimentActive: Boolean,
    @c_2("name")
    val serviceName: AbMetroplitkaRemoteConfigName,
    @c_2("analytic_variant")
    val nameForAnalytic: AbMetroplitkaConfigAnalyticName
)
