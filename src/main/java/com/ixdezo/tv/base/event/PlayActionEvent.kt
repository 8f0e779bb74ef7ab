/*
 * Defines a closed set of playback-related events that can be written into and read back from an
 * Android Parcel. The stateless cases are Kotlin objects: each writes one int marker, and its
 * reader discards that marker and returns the same singleton, so identity survives a round trip.
 * The data-carrying cases write their payload (a UUID, an enum name or nested navigation data) and
 * rebuild a fresh instance from it. Their equality is by payload, so after a round trip the copy
 * compares equal to the original. For every case, writeToParcel and its CREATOR must write and
 * read the same values in the same order.
 */
package com.ixdezo.tv.base.event

import android.os.Parcel
import android.os.Parcelable
import marker.PlayActionMarker
import com.ixdezo.android.domain.model.asset.PlayOptions
import com.ixdezo.tv.ui.main.navigation.models.GridAssetDetailNavigationData
import java.util.UUID

/**
 * Sealed, so every case is declared in this class and a when over a PlayActionEvent can be
 * exhaustive without an else branch.
 */
sealed class PlayActionEvent : PlayActionMarker, Parcelable {
    object GeoBlockingEvent : PlayActionEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value is never used on read. It exists so that the writer and createFromParcel
            // consume the same number of bytes and later reads from a shared parcel stay aligned.
            parcel.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeoBlockingEvent> {
            override fun createFromParcel(parcel: Parcel): GeoBlockingEvent {
                // The marker is read and dropped only to advance the parcel position, and the
                // singleton itself is returned.
                parcel.readInt()
                return GeoBlockingEvent
            }

            override fun newArray(size: Int): Array<GeoBlockingEvent?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same one-int parcel layout as GeoBlockingEvent.
     */
    object AskPinCodeEvent : PlayActionEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<AskPinCodeEvent> {
            override fun createFromParcel(parcel: Parcel): AskPinCodeEvent {
                parcel.readInt()
                return AskPinCodeEvent
            }

            override fun newArray(size: Int): Array<AskPinCodeEvent?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same one-int parcel layout, and every read returns this one instance.
     */
    object CloseEvent : PlayActionEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<CloseEvent> {
            override fun createFromParcel(parcel: Parcel): CloseEvent {
                parcel.readInt()
                return CloseEvent
            }

            override fun newArray(size: Int): Array<CloseEvent?> = arrayOfNulls(size)
        }
    }

    /**
     * The default random UUID gives each newly created retry its own identity, so two retries
     * created separately compare unequal while a parcelled copy of one stays equal to it.
     */
    class RetryPlaybackEvent(private val eventId: UUID = UUID.randomUUID()) : PlayActionEvent() {
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares exact runtime classes rather than using an is check, and then the
            // comparison falls through to eventId alone.
            if (other == null || javaClass != other.javaClass) return false

            other as RetryPlaybackEvent

            if (eventId != other.eventId) return false

            return true
        }

        override fun hashCode(): Int {
            return eventId.hashCode()
        }

        override fun toString(): String {
            return "RetryPlaybackEvent(eventId=$eventId)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the UUID is written. createFromParcel casts the result of readSerializable
            // straight to UUID, so the parcel must hold exactly this value at this position.
            dest.writeSerializable(eventId)
        }

        companion object {
            @Suppress("UNUSED")
            @JvmField
            val CREATOR = object : Parcelable.Creator<RetryPlaybackEvent> {
                override fun createFromParcel(parcel: Parcel): RetryPlaybackEvent {
                    return RetryPlaybackEvent(parcel.readSerializable() as UUID)
                }

                override fun newArray(size: Int): Array<RetryPlaybackEvent?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * PlayOptions is persisted by its enum constant name, so equality and hashing follow that
     * single constant.
     */
    class DelayedPlayAction(private val playOptions: PlayOptions) : PlayActionEvent() {
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DelayedPlayAction) return false

            return (playOptions == other.playOptions)
        }

        override fun hashCode(): Int {
            return playOptions.hashCode()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the name is written, so nothing else carried by the constant needs to be
            // parcelable.
            dest.writeString(playOptions.name)
        }

        override fun toString(): String {
            return "DelayedPlayAction(playOptions=$playOptions)"
        }

        companion object {
            @Suppress("UNUSED")
            @JvmField
            val CREATOR = object : Parcelable.Creator<DelayedPlayAction> {
                override fun createFromParcel(parcel: Parcel): DelayedPlayAction {
                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // constant, for example after a constant is renamed, and the !! throws if the
                    // string read is null.
                    return DelayedPlayAction(PlayOptions.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<DelayedPlayAction?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * An object with explicit equals, hashCode and toString. Every PlayAsset equals every other,
     * so a fixed hash constant is consistent with equals.
     */
    object PlayAsset : PlayActionEvent() {
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is PlayAsset
        }

        override fun hashCode(): Int = -1750223199

        override fun toString(): String = "PlayAsset"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayAsset> {
            override fun createFromParcel(parcel: Parcel): PlayAsset {
                parcel.readInt()
                return PlayAsset
            }

            override fun newArray(size: Int): Array<PlayAsset?> = arrayOfNulls(size)
        }
    }

    /**
     * The nested navigation data is written inline with no marker of its own, so this case's
     * parcel layout is exactly GridAssetDetailNavigationData's layout.
     */
    class RestartAssetDetails(val gridAssetDetailNavigationData: GridAssetDetailNavigationData) : PlayActionEvent() {
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RestartAssetDetails) return false

            return gridAssetDetailNavigationData == other.gridAssetDetailNavigationData
        }

        override fun hashCode(): Int {
            return gridAssetDetailNavigationData.hashCode()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This must stay paired with GridAssetDetailNavigationData.CREATOR in the reader
            // below, or the read will misalign.
            gridAssetDetailNavigationData.writeToParcel(dest, flags)
        }

        companion object {
            @Suppress("UNUSED")
            @JvmField
            val CREATOR = object : Parcelable.Creator<RestartAssetDetails> {
                override fun createFromParcel(parcel: Parcel): RestartAssetDetails {
                    return RestartAssetDetails(GridAssetDetailNavigationData.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<RestartAssetDetails?> = arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "RestartAssetDetails(gridAssetDetailNavigationData=$gridAssetDetailNavigationData)"
        }
    }

    /**
     * A class rather than an object, with no equals override. Instances therefore compare by
     * identity, and each read from a parcel yields a new instance that is unequal to the one
     * written.
     */
    class ShowEpgEvent : PlayActionEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @Suppress("UNUSED")
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowEpgEvent> {
                override fun createFromParcel(parcel: Parcel): ShowEpgEvent {
                    parcel.readInt()
                    // Creates a new instance after discarding the marker, unlike the object cases,
                    // which return their singleton.
                    return ShowEpgEvent()
                }

                override fun newArray(size: Int): Array<ShowEpgEvent?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same one-int layout and returns its singleton on read.
     */
    object ShowLoginEvent : PlayActionEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowLoginEvent> {
            override fun createFromParcel(parcel: Parcel): ShowLoginEvent {
                parcel.readInt()
                return ShowLoginEvent
            }

            override fun newArray(size: Int): Array<ShowLoginEvent?> = arrayOfNulls(size)
        }
    }

    /**
     * Like PlayAsset, equality is by type alone, so the fixed hashCode stays consistent with
     * equals.
     */
    object ShowErrorStub : PlayActionEvent() {
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ShowErrorStub
        }

        override fun hashCode(): Int = -1260980130

        override fun toString(): String = "ShowErrorStub"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowErrorStub> {
            override fun createFromParcel(parcel: Parcel): ShowErrorStub {
                parcel.readInt()
                return ShowErrorStub
            }

            override fun newArray(size: Int): Array<ShowErrorStub?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same one-int parcel layout as the other stateless cases, and every read returns
     * this single instance.
     */
    object StreamLimitEvent : PlayActionEvent() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<StreamLimitEvent> {
            override fun createFromParcel(parcel: Parcel): StreamLimitEvent {
                parcel.readInt()
                return StreamLimitEvent
            }

            override fun newArray(size: Int): Array<StreamLimitEvent?> = arrayOfNulls(size)
        }
    }
}
