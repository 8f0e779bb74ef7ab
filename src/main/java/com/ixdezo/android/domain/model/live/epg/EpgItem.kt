/*
 * One dated EPG entry whose displayProgramList, computed once at construction, drops ad programs
 * and is empty when programList is null.
 */
package com.ixdezo.android.domain.model.live.epg

data class EpgItem(
    val id: String,
    val date: Long,
    var isCatchupExist: Boolean,
    var isVirtual: Boolean,
    val programList: List<Program>? = null,
) {
    val displayProgramList: List<Program> =
        programList?.filterNot { it.isAd } ?: emptyList()
}
