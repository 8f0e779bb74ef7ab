/*
 * Carries profile edits as either Adult or Kids, so the caller must pick the profile kind.
 * RequestBodyCreator.createUpdateProfileNode sends only nickname and avatar, and drops whichever
 * is null.
 */
package com.ixdezo.android.domain.model.login

/**
 * The data to create or edit an adult or a kids profile; id is null for a new one, and a null
 * nickname or avatar url is left as it is.
 */
sealed class UpdateUserData {
    abstract val id: String?
    abstract val nickname: String?
    abstract val avatar: String?

    data class Adult(
        override val id: String? = null,
        override val nickname: String? = null,
        override val avatar: String? = null
    ) : UpdateUserData()

    /**
     * Holds the same fields as Adult; only the class marks a kids profile.
     */
    data class Kids(
        override val id: String? = null,
        override val nickname: String? = null,
        override val avatar: String? = null
    ) : UpdateUserData()
}
