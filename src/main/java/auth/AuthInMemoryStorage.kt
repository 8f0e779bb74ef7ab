package auth

import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in session, held in memory while the app runs. */
@Singleton
class AuthInMemoryStorage @Inject constructor()
