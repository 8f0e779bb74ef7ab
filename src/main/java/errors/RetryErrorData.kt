package errors

import androidx.annotation.StringRes

/** Texts of the retry screen. */
data class RetryErrorData(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val buttonText: Int
)
