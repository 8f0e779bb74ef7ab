package com.commonWildfire.dto.live.mapper

import com.commonWildfire.dto.live.EpgEntity
import com.commonWildfire.dto.live.ProgramEntity
import com.ixdezo.android.domain.model.live.epg.EpgItem
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

/**
 * Mappers of the calls that Wildfire client 2 and 3 bring in; not written yet.
 */
class EpgResponseMapper @Inject constructor() : Mapper<EpgEntity, EpgItem> {
    override fun mapSingle(input: EpgEntity): EpgItem = TODO()
}

class ProgramResponseMapper @Inject constructor() : Mapper<ProgramEntity, Program> {
    override fun mapSingle(input: ProgramEntity): Program = TODO()
}
