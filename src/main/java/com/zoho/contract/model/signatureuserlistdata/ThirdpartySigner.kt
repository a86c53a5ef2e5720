/*
 * Carries one third-party signer's action list, display name, email, id, order and optional signer
 * id, and flattens it to and from an Android Parcel so it can pass between components.
 */
package com.zoho.contract.model.signatureuserlistdata

import android.os.Parcelable
import androidx.annotation.Keep
import android.os.Parcel

@Keep
data class ThirdpartySigner(
    val actions: List<Action>,
    val displayName: String,
    val emailId: String,
    val id: String,
    val order: Int,
    val signerId: Long?
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel stores no field names, so this write order must match the read order in
        // createFromParcel exactly; swapping two writes silently mixes values.
        parcel.writeTypedList(actions)
        parcel.writeString(displayName)
        parcel.writeString(emailId)
        parcel.writeString(id)
        parcel.writeInt(order)
        // writeValue tags the value's type, so a null signerId survives the round trip.
        parcel.writeValue(signerId)
    }

    companion object CREATOR : Parcelable.Creator<ThirdpartySigner> {
        override fun createFromParcel(parcel: Parcel) = ThirdpartySigner(
            parcel.createTypedArrayList(Action.CREATOR)!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readValue(Long::class.java.classLoader) as Long?
        )

        override fun newArray(size: Int) = arrayOfNulls<ThirdpartySigner>(size)
    }
}
