/*
 * Exercises three storage pieces. The first is the match-center DataStore that persists the
 * show-score flag. The second is the extension helpers that write to and wipe a
 * MutablePreferences. The third is CrashInfoLogger, which records the arguments of each
 * program-lookup call in a LogCache and later folds them into a report. The crash test builds two
 * loggers over separate LogCache instances on one context, so the report sees the earlier calls
 * only through what LogCache kept. Each logger's time lambda fixes the timestamp it writes.
 */
package com.ixdezo.tv.background

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.tv.base.crashhelper.CrashInfoLogger
import com.ixdezo.tv.base.crashhelper.LogCache
import com.ixdezo.tv.base.datastore.clearAll
import com.ixdezo.tv.base.datastore.putPreference
import com.ixdezo.tv.ui.match_center.MatchCenterDataStoreImpl
import com.ixdezo.tv.usecase.GetProgramsByPeriod
import programdata.ProgramData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.oneplusone.player.ui.tv.domain.model.live.ProgramUiModel

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    @Test
    fun showScoreIsSavedAndReadBackAsAFlow() = runBlocking {
        val store = MatchCenterDataStoreImpl(RuntimeEnvironment.getApplication())
        // A fresh store reads false before any write, so the flag starts off.
        assertFalse(store.getShowScore())
        store.setShowScore(true)
        // The flow and the one-shot getter must agree after the write.
        assertTrue(store.getShowScoreFlow().first())
        assertTrue(store.getShowScore())
    }

    @Test
    fun preferenceHelpersWriteAndClear() {
        val prefs = mutablePreferencesOf(stringPreferencesKey("other") to "x")
        prefs.putPreference(booleanPreferencesKey("show_score"), true)
        assertEquals(true, prefs[booleanPreferencesKey("show_score")])
        // clearAll empties the whole map, including the "other" entry that was present before
        // putPreference.
        prefs.clearAll()
        assertTrue(prefs.asMap().isEmpty())
    }

    @Test
    fun crashLoggerKeepsEachCallInItsOwnFieldAcrossRestarts() {
        val context = RuntimeEnvironment.getApplication()
        val channel = LiveChannel("c1", "One")
        val news = Program("News", 100, 200)
        CrashInfoLogger(LogCache(context)) { "12:00" }.apply {
            reportFindProgram(channel, 100, news, listOf(news))
            reportProceedWithPrograms(channel, ProgramData(news))
            reportPrepareAndSaveProgram(channel, 100, GetProgramsByPeriod.CacheStrategy.CACHE_FIRST, true)
        }
        // The second logger stamps 12:01, so the report header carries the time of the describe
        // call, while each recorded call keeps the 12:00 it was logged with.
        val report = CrashInfoLogger(LogCache(context)) { "12:01" }.describeProgram(ProgramUiModel("News", ProgramUiModel.Channel("c1")))
        assertTrue(report, report.startsWith("Not available program couldn't be played! Channel id: c1 Title: News Time: 12:01."))
        assertTrue(report, report.contains("onFindProgramCalled: 'channel: c1, One, startTime: 100, liveProgram: News,"))
        // The program list renders each program as title, start and finish joined by pipes inside
        // parentheses, here (title=News|start=100|finish=200).
        assertTrue(report, report.contains("programList: (title=News|start=100|finish=200)'"))
        assertTrue(report, report.contains("onProceedWithProgramsCalled: 'channel: c1, One, data: News, time: 12:00'"))
        assertTrue(report, report.contains("onPrepareAndSaveProgramCalled: 'channel: c1, One, startTime: 100, strategy: CACHE_FIRST, rangeExtended: true,"))
    }
}
