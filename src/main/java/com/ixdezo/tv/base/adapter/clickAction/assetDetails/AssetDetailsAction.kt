/*
 * Defines the click actions a details screen can emit, each Parcelable so it can be carried inside
 * a Bundle or Intent. AssetPlay and Recommend hold data and write it field by field. The remaining
 * variants are singletons: each writes one placeholder int, and on reading consumes that int and
 * returns the same object, so identity survives a round trip. Each CREATOR must read values in
 * exactly the order its writeToParcel wrote them.
 */
package com.ixdezo.tv.base.adapter.clickAction.assetDetails

import actions.ClickAction
import android.os.Parcel
import android.os.Parcelable

sealed class AssetDetailsAction : ClickAction(), Parcelable {
    data class AssetPlay(
        val playButtonAction: AssetPlayButtonAction,
        val playActionText: String,
        val playActionIcon: Int
    ) : AssetDetailsAction(), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AssetPlay> = object : Parcelable.Creator<AssetPlay> {
                // Reads the enum by name, then the text, then the icon int, mirroring
                // writeToParcel. The !! calls throw if the parcel holds a null string, and valueOf
                // throws IllegalArgumentException for a name that matches no constant.
                override fun createFromParcel(parcel: Parcel): AssetPlay {
                    return AssetPlay(
                        AssetPlayButtonAction.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<AssetPlay?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Stores the enum by name rather than by ordinal, so reordering the constants does not
            // change what a parcel decodes to, though renaming one does.
            dest.writeString(playButtonAction.name)
            dest.writeString(playActionText)
            dest.writeInt(playActionIcon)
        }

        /**
         * Compares the same three fields a generated data-class equals would, so two AssetPlay
         * values with equal action, text and icon are equal whatever the instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AssetPlay) return false

            if (playButtonAction != other.playButtonAction) return false
            if (playActionText != other.playActionText) return false
            if (playActionIcon != other.playActionIcon) return false

            return true
        }

        /**
         * Combines the same fields that equals uses with the usual 31 multiplier, which keeps the
         * rule that equal values have equal hashes; the icon is added as its raw int.
         */
        override fun hashCode(): Int {
            var result = playButtonAction.hashCode()
            result = 31 * result + playActionText.hashCode()
            result = 31 * result + playActionIcon
            return result
        }
    }

    data class Recommend(val isRecommend: Boolean) : AssetDetailsAction(), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Recommend> = object : Parcelable.Creator<Recommend> {
                override fun createFromParcel(parcel: Parcel): Recommend {
                    // Any nonzero int decodes as true; writeToParcel only writes 1 or 0, so true
                    // round-trips as 1 and false as 0.
                    return Recommend(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Recommend?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isRecommend) 1 else 0)
        }
    }

    data object AssetLike : AssetDetailsAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetLike> = object : Parcelable.Creator<AssetLike> {
            override fun createFromParcel(parcel: Parcel): AssetLike {
                // The placeholder int is read and thrown away so the parcel position stays aligned
                // with what writeToParcel wrote; the singleton is returned instead of a new
                // instance.
                parcel.readInt()
                return AssetLike
            }

            override fun newArray(size: Int): Array<AssetLike?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a dummy 1 only so the reader has exactly one int to consume.
            dest.writeInt(1)
        }
    }

    data object AssetDislike : AssetDetailsAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetDislike> = object : Parcelable.Creator<AssetDislike> {
            override fun createFromParcel(parcel: Parcel): AssetDislike {
                parcel.readInt()
                return AssetDislike
            }

            override fun newArray(size: Int): Array<AssetDislike?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object AssetInfo : AssetDetailsAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetInfo> = object : Parcelable.Creator<AssetInfo> {
            override fun createFromParcel(parcel: Parcel): AssetInfo {
                parcel.readInt()
                return AssetInfo
            }

            override fun newArray(size: Int): Array<AssetInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object AdvertisingDownloads : AssetDetailsAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertisingDownloads> =
            object : Parcelable.Creator<AdvertisingDownloads> {
                override fun createFromParcel(parcel: Parcel): AdvertisingDownloads {
                    parcel.readInt()
                    return AdvertisingDownloads
                }

                override fun newArray(size: Int): Array<AdvertisingDownloads?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data object AddToFavorite : AssetDetailsAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<AddToFavorite> = object : Parcelable.Creator<AddToFavorite> {
            override fun createFromParcel(parcel: Parcel): AddToFavorite {
                // Consumes the placeholder int like the other singletons, then returns the shared
                // instance.
                parcel.readInt()
                return AddToFavorite
            }

            override fun newArray(size: Int): Array<AddToFavorite?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
