/*
 * An API call's outcome: a value, or a numeric code, an error code string and an optional message.
 */
package result

sealed class ApiResult {
    data class ApiResultSuccess<V>(val value: V) : ApiResult()

    data class ApiResultError(val code: Int, val errorCode: String, val message: String?) : ApiResult()
}
