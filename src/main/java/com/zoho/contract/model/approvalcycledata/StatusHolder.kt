/*
 * Carries nullable group and level status strings and can be sent through an Android Parcel.
 */
package com.zoho.contract.model.approvalcycledata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StatusHolder(
    val groupStatus: String?,
    val levelStatus: String?
) : Parcelable {
    /**
     * Reads group status then level status, matching the write order below; either may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupStatus)
        parcel.writeString(levelStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel uses this creator to rebuild instances and typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<StatusHolder> {
        override fun createFromParcel(parcel: Parcel): StatusHolder {
            return StatusHolder(parcel)
        }

        override fun newArray(size: Int): Array<StatusHolder?> {
            return arrayOfNulls(size)
        }
    }
}
