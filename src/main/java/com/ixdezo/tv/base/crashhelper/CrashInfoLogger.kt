/*
 * Keeps the latest call of each of three program-lookup callbacks as a text line in one
 * ProgramCallbackFlags object, and writes that object back to the log cache under a fixed key
 * after every update. The object is obtained once at construction through logCache.init, with a
 * factory for a new ProgramCallbackFlags. Each report method overwrites only its own field, so
 * earlier calls of the same kind are lost. describeProgram reads all three fields together into
 * one message for an unplayable program.
 */
package com.ixdezo.tv.base.crashhelper

import com.ixdezo.android.domain.model.asset.live.LiveChannel
import clock.Clock
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.tv.usecase.GetProgramsByPeriod
import programdata.ProgramData
import tv.oneplusone.player.ui.tv.domain.model.live.ProgramUiModel

class CrashInfoLogger(
    private val logCache: LogCache,
    private val time: () -> String
) : ProgramCrashReporter {

    /**
     * The unchecked cast throws ClassCastException during construction if init returns anything
     * other than a ProgramCallbackFlags.
     */
    private val crashLog: ProgramCallbackFlags =
        logCache.init(LOG_KEY, { ProgramCallbackFlags() }, ProgramCallbackFlags::class.java) as ProgramCallbackFlags

    override fun reportFindProgram(channel: LiveChannel, startTime: Long, program: Program?, programList: List<Program>) {
        val timestamp = Clock.now()
        // Two clocks are recorded side by side: Clock.now() and the string from the injected time
        // function.
        val time = this.time()

        // joinToString uses its default ", " separator, so two programs give
        // "(title=A|start=1|finish=2), (title=B|...)". An empty list leaves the programList part
        // empty.
        crashLog.onFindProgramCalled =
            "channel: ${channel.uuid}, ${channel.name}, startTime: $startTime, liveProgram: ${program?.title}, timestamp: $timestamp, time: $time, programList: ${
                programList.joinToString {
                    formatProgram(it)
                }
            }"
        // Putting the same object back after each field change keeps the cached copy in step with
        // the in-memory flags.
        logCache.put(LOG_KEY, crashLog)
    }

    override fun reportProceedWithPrograms(channel: LiveChannel, data: ProgramData) {
        crashLog.onProceedWithProgramsCalled =
            "channel: ${channel.uuid}, ${channel.name}, data: ${data.program.title}, time: ${time()}"
        logCache.put(LOG_KEY, crashLog)
    }

    override fun reportPrepareAndSaveProgram(
        channel: LiveChannel,
        startTime: Long,
        strategy: GetProgramsByPeriod.CacheStrategy,
        rangeExtended: Boolean
    ) {
        val timestamp = Clock.now()
        val time = this.time()
        crashLog.onPrepareAndSaveProgramCalled =
            "channel: ${channel.uuid}, ${channel.name}, startTime: $startTime, strategy: $strategy, rangeExtended: $rangeExtended, timestamp: $timestamp, time: $time"
        logCache.put(LOG_KEY, crashLog)
    }

    override fun describeProgram(program: ProgramUiModel): String {
        val id = program.channel.id
        val title = program.title
        val time = this.time()
        // A field that no report has set yet shows whatever value the new ProgramCallbackFlags
        // holds.
        return "Not available program couldn't be played! Channel id: $id Title: $title Time: $time. Crash log => onFindProgramCalled: '${crashLog.onFindProgramCalled}'; \nonProceedWithProgramsCalled: '${crashLog.onProceedWithProgramsCalled}'; \nonPrepareAndSaveProgramCalled: '${crashLog.onPrepareAndSaveProgramCalled}'"
    }

    private fun formatProgram(program: Program): CharSequence {
        return "(title=${program.title}|start=${program.start}|finish=${program.finish})"
    }

    companion object {
        private const val LOG_KEY = "is_seek_enabled_for_program_crash"
    }
}
