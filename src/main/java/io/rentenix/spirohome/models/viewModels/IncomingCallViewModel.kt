/*
 * Carries an incoming-call notification's data between components as a Parcelable, so it can
 * travel as an intent extra. The secondary constructor reads fields back in the order
 * writeToParcel writes them, and CREATOR lets the framework rebuild instances from a Parcel.
 */
package io.rentenix.spirohome.models.viewModels

import android.os.Parcel
import android.os.Parcelable

data class IncomingCallViewModel(
    val activityId: String?,
    val actionId: String?,
    val notificationId: Int,
    val notificationContent: String?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order (string, string, int, string); reordering either
     * side silently swaps the two leading strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityId)
        parcel.writeString(actionId)
        parcel.writeInt(notificationId)
        parcel.writeString(notificationContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncomingCallViewModel> {
        override fun createFromParcel(parcel: Parcel): IncomingCallViewModel {
            return IncomingCallViewModel(parcel)
        }

        override fun newArray(size: Int): Array<IncomingCallViewModel?> {
            return arrayOfNulls(size)
        }
    }

}
