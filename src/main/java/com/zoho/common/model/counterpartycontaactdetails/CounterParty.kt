package com.zoho.common.model.counterpartycontaactdetails

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Both fields are nullable, unlike AddedBy, so readers must handle either being absent.
 */
@Keep
data class CounterParty(
        val name: String?,
        val organizationApiName: String?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(organizationApiName)
    }

    companion object CREATOR : Parcelable.Creator<CounterParty> {
        override fun createFromParcel(source: Parcel): CounterParty = CounterParty(source)
        override fun newArray(size: Int): Array<CounterParty?> = arrayOfNulls(size)
    }
}
