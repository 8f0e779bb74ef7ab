/*
 * Declares a reporter with one method that turns a program UI model into a string, and three
 * methods that take a live channel together with the inputs or results of program lookup steps.
 */
package com.ixdezo.tv.base.crashhelper;

import com.ixdezo.android.domain.model.asset.live.LiveChannel;
import com.ixdezo.android.domain.model.live.epg.Program;
import com.ixdezo.tv.usecase.GetProgramsByPeriod;
import programdata.ProgramData;


import java.util.List;

import tv.oneplusone.player.ui.tv.domain.model.live.ProgramUiModel;

public interface ProgramCrashReporter {
    String describeProgram(ProgramUiModel programUiModel);

    void reportFindProgram(LiveChannel liveChannel, long time, Program program, List<Program> programs);

    void reportPrepareAndSaveProgram(LiveChannel liveChannel, long time, GetProgramsByPeriod.CacheStrategy cacheStrategy, boolean flag);

    void reportProceedWithPrograms(LiveChannel liveChannel, ProgramData result);
}
