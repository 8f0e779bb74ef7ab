/*
 * Declares programme-guide calls: one channel's EPG between from and to, and many channels'
 * current programmes.
 */
package datasource

import com.ixdezo.android.domain.model.live.epg.Epg
import com.ixdezo.android.domain.model.live.epg.Program
import io.reactivex.Single

/**
 * The programme guide of live channels.
 */
interface LiveDataSource {
    fun requestEpg(channelId: String, from: String, to: String): Single<Epg>

    fun requestCurrentPrograms(channelIds: List<String>): Single<List<Program>>
}
