/*
 * Maps one channel's day of programs to EpgItem, passing each program through
 * ProgramResponseMapper.
 */
package com.commonWildfire.dto.live.mapper

import com.commonWildfire.dto.live.EpgEntity
import com.commonWildfire.dto.live.ProgramEntity
import com.ixdezo.android.domain.model.live.epg.EpgItem
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.payment.data.Mapper
import javax.inject.Inject

/**
 * A day the backend sends is never virtual.
 */
class EpgResponseMapper @Inject constructor(
    private val programMapper: ProgramResponseMapper
) : Mapper<EpgEntity, EpgItem> {
    /**
     * A null programs list stays null rather than becoming empty, so a day with no list differs
     * from a day with no programs.
     */
    override fun mapSingle(input: EpgEntity) = EpgItem(
        input.id,
        input.date,
        isCatchupExist = input.catchupExist,
        isVirtual = false,
        programList = input.programs?.let(programMapper::mapList)
    )
}

class ProgramResponseMapper @Inject constructor() : Mapper<ProgramEntity, Program> {
    /**
     * Start and finish stay in milliseconds as given; a missing title becomes empty text.
     */
    override fun mapSingle(input: ProgramEntity) = Program(input.title.orEmpty(), input.start, input.finish, input.ad)
}
