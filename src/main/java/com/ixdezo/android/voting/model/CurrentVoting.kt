/*
 * Describes the voting currently running on a channel, with one poster per device type, and lets
 * it pass between Android components as a Parcelable. Whether it is still active is computed from
 * the wall clock on each read, so the same object can switch from active to ended over time.
 */
package com.ixdezo.android.voting.model

import android.os.Parcel
import android.os.Parcelable

data class CurrentVoting(
	val votingId: String,
	val endTimestamp: Long,
	val title: String,
	val timerText: String,
	val voteButtonText: String,
	val channelId: String,
	val posterMap: Map<PosterType, String>
) : Parcelable {

	val isEnded: Boolean
		get() {
			// endTimestamp is compared against epoch milliseconds, so it must be in the same unit.
			val now = System.currentTimeMillis()
			// A timestamp equal to now already counts as ended.
			return endTimestamp <= now
		}

	val isActive: Boolean
		get() = isEnded.not()

	enum class PosterType {
		MOBILE,
		TABLET,
		TV
	}

	// Named CREATOR so the framework finds it as the static Parcelable creator field
	companion object CREATOR : Parcelable.Creator<CurrentVoting> {

		/**
		 * Reads fields in the exact order writeToParcel writes them. The poster map arrives as a
		 * count followed by that many name and url string pairs.
		 */
		override fun createFromParcel(parcel: Parcel): CurrentVoting = CurrentVoting(
			votingId = parcel.readString()!!,
			endTimestamp = parcel.readLong(),
			title = parcel.readString()!!,
			timerText = parcel.readString()!!,
			voteButtonText = parcel.readString()!!,
			channelId = parcel.readString()!!,
			posterMap = (0 until parcel.readInt()).associate {
				// valueOf throws if a written name no longer matches a PosterType constant.
				PosterType.valueOf(parcel.readString()!!) to parcel.readString()!!
			}
		)

		override fun newArray(size: Int): Array<CurrentVoting?> = arrayOfNulls(size)
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(votingId)
		writeLong(endTimestamp)
		writeString(title)
		writeString(timerText)
		writeString(voteButtonText)
		writeString(channelId)
		writeInt(posterMap.size)
		posterMap.forEach { (type, url) ->
			writeString(type.name)
			writeString(url)
		}
	}

}
