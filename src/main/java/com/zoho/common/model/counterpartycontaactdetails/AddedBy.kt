/*
 * Carries a display name, email and id, written to and read from a Parcel by hand in a fixed
 * order.
 */
package com.zoho.common.model.counterpartycontaactdetails

import android.os.Parcelable
import androidx.annotation.Keep
import android.os.Parcel

@Keep
data class AddedBy(
        val displayName: String,
        val emailId: String,
        val id: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(emailId)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<AddedBy> {
        /**
         * Reads the strings back in the order writeToParcel wrote them, and each !! throws if a
         * string came back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            AddedBy(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<AddedBy>(size)
    }
}
