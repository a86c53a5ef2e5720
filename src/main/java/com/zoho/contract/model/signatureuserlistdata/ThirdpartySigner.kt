package com.zoho.contract.model.signatureuserlistdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Parcelable so it can travel in a Bundle; signerId may be null.
 */
@Keep
data class ThirdpartySigner(
    val actions: List<Action>,
    val displayName: String,
    val emailId: String,
    val id: String,
    val order: Int,
    val signerId: Long?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.createTypedArrayList(Action.CREATOR)!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readValue(Long::class.java.classLoader) as Long?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(actions)
        writeString(displayName)
        writeString(emailId)
        writeString(id)
        writeInt(order)
        writeValue(signerId)
    }

    companion object CREATOR : Parcelable.Creator<ThirdpartySigner> {
        override fun createFromParcel(source: Parcel): ThirdpartySigner = ThirdpartySigner(source)
        override fun newArray(size: Int): Array<ThirdpartySigner?> = arrayOfNulls(size)
    }
}
