package programdata

import com.ixdezo.android.domain.model.live.epg.Program

/**
 * A program as the programs use case hands it on.
 */
data class ProgramData(val program: Program)
