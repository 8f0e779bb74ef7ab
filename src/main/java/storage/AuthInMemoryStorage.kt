package storage

/** The panels name the sign-in store by this package. */
typealias AuthInMemoryStorage = auth.AuthInMemoryStorage
