/*
 * Holds the display name, email and id of whoever last modified a record, and makes them
 * Parcelable so Counterpartyuser can write them inline inside its own parcel.
 */
package com.zoho.common.model.counterpartycontaactdetails

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep

data class ModifiedBy(
    val displayName: String?,
    val emailId: String?,
    val id: String?
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * These three strings, any of which may be null, must stay in the order the constructor reads
     * them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(emailId)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModifiedBy> {
        override fun createFromParcel(parcel: Parcel): ModifiedBy {
            return ModifiedBy(parcel)
        }

        override fun newArray(size: Int): Array<ModifiedBy?> {
            return arrayOfNulls(size)
        }
    }
}
