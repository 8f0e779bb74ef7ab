package com.ixdezo.android.domain.model.asset.event;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps the generic list type visible to Gson at runtime.
 */
public final class ParticipantConverter$restoreList$1 extends TypeToken<List<? extends Participant>> {
    ParticipantConverter$restoreList$1() {}
}
