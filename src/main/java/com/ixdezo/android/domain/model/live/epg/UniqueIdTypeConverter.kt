package com.ixdezo.android.domain.model.live.epg

import androidx.room.TypeConverter

class UniqueIdTypeConverter {
    @TypeConverter
    fun fromType(programId: ProgramId) = programId.toString()

    /**
     * Piece 0 is the text; piece 1 must parse as Long, or this throws.
     */
    @TypeConverter
    fun toType(data: String) = data.split("_").let { parts ->
        ProgramId(parts[0], parts[1].toLong())
    }
}
