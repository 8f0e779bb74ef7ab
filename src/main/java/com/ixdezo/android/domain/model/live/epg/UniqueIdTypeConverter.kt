package com.ixdezo.android.domain.model.live.epg

import androidx.room.TypeConverter

class UniqueIdTypeConverter {
    @TypeConverter
    fun fromType(programId: ProgramId) = programId.toString()

    /**
     * The text runs up to the last "_", which may hold "_" itself; the rest must parse as Long,
     * or this throws.
     */
    @TypeConverter
    fun toType(data: String) = ProgramId(data.substringBeforeLast("_"), data.substringAfterLast("_").toLong())
}
