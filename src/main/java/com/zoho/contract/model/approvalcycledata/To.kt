/*
 * Describes a delegation target user and marshals it through an Android Parcel in a fixed order:
 * name, email, id, then zuid.
 */
package com.zoho.contract.model.approvalcycledata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class To(
    val displayName: String = "",
    val emailId: String? = "",
    val id: String? = "",
    val zuid: Long
) : Parcelable {
    /**
     * Only displayName is forced non-null on read; email and id may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(emailId)
        parcel.writeString(id)
        // zuid is written last as a long, and the Parcel constructor reads it last too.
        parcel.writeLong(zuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<To> {
        override fun createFromParcel(parcel: Parcel): To {
            return To(parcel)
        }

        override fun newArray(size: Int): Array<To?> {
            return arrayOfNulls(size)
        }
    }
}
