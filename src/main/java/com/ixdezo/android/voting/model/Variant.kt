/*
 * Holds one voting option with the user's vote state and counts. It is flattened into a Parcel so
 * it can travel alone or nested inside Voting.
 */
package com.ixdezo.android.voting.model

import android.os.Parcel
import android.os.Parcelable

data class Variant(
	val id: String,
	val title: String,
	val image: String,
	val isVoted: Boolean,
	val votedCount: Int,
	val votesLeft: Int
) : Parcelable {

	// Named CREATOR so the framework finds it as the static Parcelable creator field
	companion object CREATOR : Parcelable.Creator<Variant> {

		/**
		 * Field order must mirror writeToParcel. A reordered read would silently swap values among
		 * the three strings or among the three ints.
		 */
		override fun createFromParcel(parcel: Parcel): Variant {
			return Variant(
				id = parcel.readString()!!,
				title = parcel.readString()!!,
				image = parcel.readString()!!,
				isVoted = parcel.readInt() != 0,
				votedCount = parcel.readInt(),
				votesLeft = parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<Variant?> = arrayOfNulls(size)
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(title)
		parcel.writeString(image)
		// isVoted travels as an int, 1 or 0, and reading treats any nonzero value as true.
		parcel.writeInt(if (isVoted) 1 else 0)
		parcel.writeInt(votedCount)
		parcel.writeInt(votesLeft)
	}

}
