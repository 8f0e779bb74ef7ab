package elasticlog

/**
 * One event for the log server.
 */
data class ElasticLogEvent(
    val name: String,
    val url: String,
    val status: String,
    val details: String,
    val isSuccess: Boolean
)
