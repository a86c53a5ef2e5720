/*
 * Pairs an optional name with an organization API name and writes both to a Parcel by hand.
 */
package com.zoho.common.model.counterpartycontaactdetails

import android.os.Parcelable
import androidx.annotation.Keep
import android.os.Parcel

@Keep
data class CounterParty(
        val name: String?,
        val organizationApiName: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(organizationApiName)
    }

    companion object CREATOR : Parcelable.Creator<CounterParty> {
        /**
         * Reads the strings in the order writeToParcel writes them, and nulls pass through because
         * both fields are nullable.
         */
        override fun createFromParcel(parcel: Parcel) = CounterParty(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<CounterParty>(size)
    }
}
