/*
 * Parcelable approval action record holding an optional action code, time, delegation flag and
 * list of delegation users. writeToParcel and the Parcel constructor must write and read every
 * field in the same order with matching presence flags, so any change to one side must be mirrored
 * in the other.
 */
package com.zoho.contract.model.approvalcycledata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ApprovalActionData(
    val actionDone: Int?,
    val time: String?,
    val isDelegated: Boolean? = false,
    val delegation: List<DelegationUser>?
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { DelegationUser.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (actionDone == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(actionDone)
            }
            // Time needs no presence flag because writeString and readString carry null
            // themselves.
            writeString(time)
            if (isDelegated == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Stored as an int, where 1 means true; any nonzero value reads back as true.
                writeInt(if (isDelegated) 1 else 0)
            }
            if (delegation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes first so the reader knows how many users to rebuild; for two users
                // the writer emits 1, 2, then each user's fields.
                writeInt(delegation.size)
                for (user in delegation) {
                    user.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ApprovalActionData> {
        override fun createFromParcel(parcel: Parcel) = ApprovalActionData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ApprovalActionData>(size)
    }
}
