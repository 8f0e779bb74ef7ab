package com.ixdezo.tv.base.crashhelper;

import com.ixdezo.android.domain.model.asset.live.LiveChannel;
import com.ixdezo.android.domain.model.live.epg.Program;
import com.ixdezo.tv.usecase.GetProgramsByPeriod;

import hf.a;

import java.util.List;

import tv.oneplusone.player.ui.tv.domain.model.live.ProgramUiModel;

public interface ProgramCrashReporter {
    String describeProgram(ProgramUiModel programUiModel);

    /**
     * programs is a raw List, so its element type is not checked at compile time.
     */
    void reportFindProgram(LiveChannel liveChannel, long time, Program program, List programs);

    void reportPrepareAndSaveProgram(LiveChannel liveChannel, long time, GetProgramsByPeriod.CacheStrategy cacheStrategy, boolean flag);

    void reportProceedWithPrograms(LiveChannel liveChannel, a result);
}
