/*
 * A list of EPG items becomes one flat program list that keeps item order and each item's program
 * order.
 */
package com.ixdezo.android.domain.model.live.epg;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EpgItemKt {
    public static final List<Program> toProgramsList(List<EpgItem> list) {
        // A null input gives an empty list rather than null, so callers can iterate the result
        // directly.
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        // Flattens the program lists of all items; items without programs are skipped
        ArrayList<Program> programs = new ArrayList<>();
        for (EpgItem item : list) {
            List<Program> programList = item.getProgramList();
            if (programList == null) {
                programList = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(programs, programList);
        }
        return programs;
    }
}
