/*
 * Describes a retry policy and the filter that decides which errors it retries.
 */
package retry

/** Which errors are worth another try. */
interface ErrorFilter {
    fun isRetryable(throwable: Throwable): Boolean
}

/** Up to maxRetries tries, delayMs apart, for the errors the filter lets through. */
data class RetryPolicy(val maxRetries: Int, val delayMs: Long, val errorFilter: ErrorFilter)
