/*
 * Room converter storing PlayType by enum name; valueOf throws on unknown names.
 */
package com.ixdezo.android.domain.model.live.epg

import androidx.room.TypeConverter

class PlayTypeConverter {
    @TypeConverter
    fun fromType(type: PlayType) = type.name

    @TypeConverter
    fun toType(data: String) = PlayType.valueOf(data)
}
