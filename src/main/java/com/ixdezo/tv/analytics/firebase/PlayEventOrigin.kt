/*
 * Defines a closed set of values that tag where a play event came from, split into origins outside
 * the player and origins inside it, and lets each value travel through an Android Parcel. Every
 * singleton object relies on the base writeToParcel, which writes one int marker. Its own CREATOR
 * reads that int back and returns the same singleton instance, so identity checks and `when`
 * branches still match after unparcelling. ContentGroup is the one value that carries data: it
 * overrides writeToParcel to write its id string, and its creator reads that string back. Each
 * creator's reads must mirror the matching write exactly, or the parcel position drifts for
 * whatever is read after it.
 */
package com.ixdezo.tv.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a `when` over an origin can be exhaustive across both nested
 * branches without an else arm.
 */
sealed class PlayEventOrigin : Parcelable {

    /**
     * Groups origins that lie outside the player. Every object here except ContentGroup is a
     * stateless singleton.
     */
    sealed class Outside : PlayEventOrigin() {

        data object Search : Outside() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Search> {
                override fun createFromParcel(parcel: Parcel): Search {
                    // The value of the marker written by the base writeToParcel is discarded. The
                    // read only consumes its slot so the next value in the parcel starts at the
                    // right position; dropping it would shift every later read by one int.
                    parcel.readInt()
                    // Returning the existing singleton rather than building a new instance keeps
                    // reference equality intact after a round trip.
                    return Search
                }

                // Supplies a typed array for reading arrays of this origin from a parcel. Slots
                // start null and are filled as elements are read.
                override fun newArray(size: Int): Array<Search?> = arrayOfNulls(size)
            }
        }

        /**
         * Same pattern as Search: a single marker int on write, consumed and ignored on read, with
         * the singleton returned.
         */
        data object GrandmaRegime : Outside() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<GrandmaRegime> {

                override fun createFromParcel(parcel: Parcel): GrandmaRegime {
                    parcel.readInt()
                    return GrandmaRegime
                }

                override fun newArray(size: Int): Array<GrandmaRegime?> = arrayOfNulls(size)
            }
        }

        data object MyVideo : Outside() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<MyVideo> {

                override fun createFromParcel(parcel: Parcel): MyVideo {
                    parcel.readInt()
                    return MyVideo
                }

                override fun newArray(size: Int): Array<MyVideo?> = arrayOfNulls(size)
            }
        }

        data object PromozoneVariantBHome : Outside() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<PromozoneVariantBHome> {

                override fun createFromParcel(parcel: Parcel): PromozoneVariantBHome {
                    parcel.readInt()
                    return PromozoneVariantBHome
                }

                override fun newArray(size: Int): Array<PromozoneVariantBHome?> = arrayOfNulls(size)
            }
        }

        data object PromozoneVariantB : Outside() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<PromozoneVariantB> {

                override fun createFromParcel(parcel: Parcel): PromozoneVariantB {
                    parcel.readInt()
                    return PromozoneVariantB
                }

                override fun newArray(size: Int): Array<PromozoneVariantB?> = arrayOfNulls(size)
            }
        }

        data object PromozoneSecurityModeHome : Outside() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<PromozoneSecurityModeHome> {

                override fun createFromParcel(parcel: Parcel): PromozoneSecurityModeHome {
                    parcel.readInt()
                    return PromozoneSecurityModeHome
                }

                override fun newArray(size: Int): Array<PromozoneSecurityModeHome?> =
                    arrayOfNulls(size)
            }
        }

        data object Navigator : Outside() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Navigator> {

                override fun createFromParcel(parcel: Parcel): Navigator {
                    parcel.readInt()
                    return Navigator
                }

                override fun newArray(size: Int): Array<Navigator?> = arrayOfNulls(size)
            }
        }

        data object Menu : Outside() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Menu> {

                override fun createFromParcel(parcel: Parcel): Menu {
                    parcel.readInt()
                    return Menu
                }

                override fun newArray(size: Int): Array<Menu?> = arrayOfNulls(size)
            }
        }

        data object SecurityMode : Outside() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SecurityMode> {

                override fun createFromParcel(parcel: Parcel): SecurityMode {
                    parcel.readInt()
                    return SecurityMode
                }

                override fun newArray(size: Int): Array<SecurityMode?> = arrayOfNulls(size)
            }
        }

        data object BigScreenBanner : Outside() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<BigScreenBanner> {

                override fun createFromParcel(parcel: Parcel): BigScreenBanner {
                    parcel.readInt()
                    return BigScreenBanner
                }

                override fun newArray(size: Int): Array<BigScreenBanner?> = arrayOfNulls(size)
            }
        }

        /**
         * A plain class, not a data class, so equality is by reference. Two instances with the
         * same contentGroupId are not equal, and each unparcel produces a new instance.
         */
        class ContentGroup(
            val contentGroupId: String
        ) : Outside() {

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<ContentGroup> {

                    override fun createFromParcel(parcel: Parcel): ContentGroup {
                        // Reads exactly the one string that writeToParcel wrote. The `!!` throws
                        // NullPointerException if that position holds a null string, but
                        // writeToParcel only writes the non-null contentGroupId.
                        return ContentGroup(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<ContentGroup?> = arrayOfNulls(size)
                }

            }

            /**
             * Returns 0 because the only field is a string, with no file descriptors to flag.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Overrides the base marker write entirely. The parcel holds only the id string and no
             * int, which is why the creator reads no int first.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.contentGroupId)
            }
        }
    }

    /**
     * Contains items that are posted on player
     */
    sealed class Player : PlayEventOrigin() {

        /**
         * Same singleton parcel pattern as the Outside objects: the base writes the marker, and
         * CREATOR consumes it and returns this object.
         */
        data object FreeTv : Player() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<FreeTv> {

                override fun createFromParcel(parcel: Parcel): FreeTv {
                    parcel.readInt()
                    return FreeTv
                }

                override fun newArray(size: Int): Array<FreeTv?> = arrayOfNulls(size)
            }
        }

        data object CgMyVideo : Player() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<CgMyVideo> {

                override fun createFromParcel(parcel: Parcel): CgMyVideo {
                    parcel.readInt()
                    return CgMyVideo
                }

                override fun newArray(size: Int): Array<CgMyVideo?> = arrayOfNulls(size)
            }
        }

        data object EPG : Player() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<EPG> {

                override fun createFromParcel(parcel: Parcel): EPG {
                    parcel.readInt()
                    return EPG
                }

                override fun newArray(size: Int): Array<EPG?> = arrayOfNulls(size)
            }
        }

        data object ChannelNavigation : Player() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<ChannelNavigation> {

                override fun createFromParcel(parcel: Parcel): ChannelNavigation {
                    parcel.readInt()
                    return ChannelNavigation
                }

                override fun newArray(size: Int): Array<ChannelNavigation?> = arrayOfNulls(size)
            }
        }

        data object ControlNumber : Player() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<ControlNumber> {

                override fun createFromParcel(parcel: Parcel): ControlNumber {
                    parcel.readInt()
                    return ControlNumber
                }

                override fun newArray(size: Int): Array<ControlNumber?> = arrayOfNulls(size)
            }
        }

        /**
         * The last Player origin. It shares the marker-int round trip used by every other
         * singleton.
         */
        data object AutoPlay : Player() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<AutoPlay> {

                override fun createFromParcel(parcel: Parcel): AutoPlay {
                    parcel.readInt()
                    return AutoPlay
                }

                override fun newArray(size: Int): Array<AutoPlay?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Describes serializable components
     */
    override fun describeContents(): Int {
        // Returns 0 because no subtype writes file descriptors. ContentGroup repeats the same
        // answer in its own override.
        return 0
    }

    /**
     * Writes an object state to the [Parcel].
     *
     * @param dest parcel
     * @param flags flags
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every singleton inherits this method unchanged. Any subtype that adds fields has to
        // override it, as ContentGroup does, and keep its creator's reads in the same order.
        with(dest) {
            // Writes a fixed placeholder int. No creator checks its value, so only its presence
            // matters, since each singleton creator reads exactly one int back.
            writeInt(1)
        }
    }
}
