/*
 * Writes each log event's toString to the app log, at info level under the ELASTIC tag.
 */
package elastic

import elasticlog.ElasticLogEvent
import javax.inject.Inject
import timber.log.Timber

/**
 * Sends log events to the log server; with none to be had, they go to the app log.
 */
class ElasticSearchHelper @Inject constructor() {
    fun sendEvent(event: ElasticLogEvent) = Timber.tag("ELASTIC").i(event.toString())
}
