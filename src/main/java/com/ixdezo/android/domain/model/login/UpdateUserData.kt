package com.ixdezo.android.domain.model.login

/**
 * The data to create or edit an adult or a kids profile; id is null for a new one.
 */
sealed class UpdateUserData {
    abstract val id: String?

    data class Adult(override val id: String? = null) : UpdateUserData()

    data class Kids(override val id: String? = null) : UpdateUserData()
}
