/*
 * Immutable time and integer type pair that can be passed through a Parcel, with time written
 * first, then type.
 */
package com.zoho.contract.model.approvalcycledata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ApprovalAction(
    val time: String,
    val type: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * The field order here must match the Parcel constructor's read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(time)
        dest.writeInt(type)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ApprovalAction> {
        override fun createFromParcel(parcel: Parcel) = ApprovalAction(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ApprovalAction>(size)
    }
}
