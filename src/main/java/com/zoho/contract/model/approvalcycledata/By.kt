/*
 * Holds a person's displayName, emailId and id, and parcels these three strings in that order with
 * no presence flags. The creator reads them back in the same order.
 */
package com.zoho.contract.model.approvalcycledata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class By(
    val displayName: String = "",
    val emailId: String? = "",
    val id: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        dest.writeString(emailId)
        dest.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<By> {
        override fun createFromParcel(parcel: Parcel): By {
            // displayName is non-null, so !! throws if the parcel held null in the first slot.
            return By(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<By?> {
            return arrayOfNulls(size)
        }
    }

}
