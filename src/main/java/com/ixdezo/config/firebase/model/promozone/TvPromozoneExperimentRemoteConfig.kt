/*
 * Gson reads one remote experiment entry into it: its id, the selected variant and a free-form
 * string-to-string data map.
 */
package com.ixdezo.config.firebase.model.promozone

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TvPromozoneExperimentRemoteConfig(
    @SerializedName("id")
    val id: String,
    @SerializedName("variant")
    val variant: String,
    @SerializedName("data")
    val data: Map<String, String>
)
