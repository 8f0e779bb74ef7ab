package com.ixdezo.config.firebase.model.promozone

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep

@Keep
data class TvPromozoneExperimentRemoteConfig(
    @c_2("id")
    val id: String,
    @c_2("variant")
    val variant: String,
    @c_2("data")
    val data: Map<String, String>
)
