/*
 * Carries a whole voting screen's data, its variants, timer and super-vote pricing, through a
 * Parcel. Variants are nested by calling Variant's own writeToParcel and createFromParcel on the
 * same parcel. Both classes therefore advance one shared read position, and their field orders
 * must stay in step.
 */
package com.ixdezo.android.voting.model

import android.os.Parcel
import android.os.Parcelable

data class Voting(
	val id: String,
	val title: String,
	val description: String,
	val timerText: String,
	val endTimestamp: Long,
	val variants: List<Variant>,
	val voteButtonText: String,
	val superVoteTitle: String,
	val superVoteDescription: String,
	val superVotePriceLabel: String,
	val superVotePrice: Float,
	val superVoteCurrency: String,
	val superVotePrices: Map<Int, Float>,
	val successfulVoteTitle: String
) : Parcelable {

	// Named CREATOR so the framework finds it as the static Parcelable creator field
	companion object CREATOR : Parcelable.Creator<Voting> {

		override fun createFromParcel(parcel: Parcel): Voting {
			return Voting(
				id = parcel.readString()!!,
				title = parcel.readString()!!,
				description = parcel.readString()!!,
				timerText = parcel.readString()!!,
				endTimestamp = parcel.readLong(),
				variants = (0 until parcel.readInt()).map { Variant.createFromParcel(parcel) },
				voteButtonText = parcel.readString()!!,
				superVoteTitle = parcel.readString()!!,
				superVoteDescription = parcel.readString()!!,
				superVotePriceLabel = parcel.readString()!!,
				superVotePrice = parcel.readFloat(),
				superVoteCurrency = parcel.readString()!!,
				superVotePrices = (0 until parcel.readInt()).associate { parcel.readInt() to parcel.readFloat() },
				successfulVoteTitle = parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<Voting?> = arrayOfNulls(size)
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(id)
		writeString(title)
		writeString(description)
		writeString(timerText)
		writeLong(endTimestamp)
		// This size prefix tells createFromParcel how many Variant records follow.
		writeInt(variants.size)
		variants.forEach { variant -> variant.writeToParcel(parcel, flags) }
		writeString(voteButtonText)
		writeString(superVoteTitle)
		writeString(superVoteDescription)
		writeString(superVotePriceLabel)
		writeFloat(superVotePrice)
		writeString(superVoteCurrency)
		writeInt(superVotePrices.size)
		// The map's iteration order sets the entry order written to the parcel.
		superVotePrices.forEach { (votes, price) ->
			writeInt(votes)
			writeFloat(price)
		}
		writeString(successfulVoteTitle)
	}
}
