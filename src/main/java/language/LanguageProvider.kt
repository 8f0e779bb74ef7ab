/*
 * Reads the default locale's language code on each call.
 */
package language

import java.util.Locale

/**
 * The language the app shows, as a two-letter code.
 */
object LanguageProvider {
    fun currentLanguage(): String = Locale.getDefault().language
}
