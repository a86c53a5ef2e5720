package com.zoho.common.model.counterpartycontaactdetails

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AddedBy(
        val displayName: String,
        val emailId: String,
        val id: String
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(displayName)
        writeString(emailId)
        writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<AddedBy> {
        override fun createFromParcel(source: Parcel): AddedBy = AddedBy(source)
        override fun newArray(size: Int): Array<AddedBy?> = arrayOfNulls(size)
    }
}
