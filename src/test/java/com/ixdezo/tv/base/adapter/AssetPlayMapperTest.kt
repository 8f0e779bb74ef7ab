/*
 * Checks three conversions: each PlayButtonState maps to an AssetPlayButtonAction, a
 * PlayButtonInfo becomes an AssetPlay action, and a FilterButton keeps its list of actions, nulls
 * included, through a Parcel round trip.
 */
package com.ixdezo.tv.base.adapter

import android.os.Parcel
import com.ixdezo.tv.base.adapter.clickAction.assetDetails.AssetDetailsAction
import com.ixdezo.tv.base.adapter.clickAction.assetDetails.AssetPlayButtonAction
import com.ixdezo.tv.base.adapter.clickAction.assetDetails.toAssetPlay
import com.ixdezo.tv.base.adapter.clickAction.assetDetails.toButtonAction
import com.ixdezo.tv.ui.presenters.FilterButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playbutton.PlayButtonInfo
import playstate.PlayButtonState

@RunWith(RobolectricTestRunner::class)
class AssetPlayMapperTest {

    @Test
    fun playButtonBecomesTheAssetPlayActionAndCrossesAParcel() {
        // The two enums must line up entry by entry, so the n-th PlayButtonState maps to the n-th
        // AssetPlayButtonAction; adding or reordering an entry in either one breaks this.
        assertEquals(
            AssetPlayButtonAction.entries.toList(),
            PlayButtonState.entries.map { it.toButtonAction() }
        )
        val play = PlayButtonInfo(PlayButtonState.StartOver, "Start over", 7).toAssetPlay()
        // The state, label and number from PlayButtonInfo carry over unchanged, with StartOver
        // becoming START_OVER.
        assertEquals(AssetDetailsAction.AssetPlay(AssetPlayButtonAction.START_OVER, "Start over", 7), play)

        val parcel = Parcel.obtain()
        FilterButton(listOf(play, null, AssetDetailsAction.AssetLike)).writeToParcel(parcel, 0)
        // Rewinds the parcel so CREATOR reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0)
        assertEquals(listOf(play, null, AssetDetailsAction.AssetLike), FilterButton.CREATOR.createFromParcel(parcel).filters)
        parcel.recycle()
    }
}
