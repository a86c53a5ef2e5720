/*
 * Carries one counterparty user record (who added it and when, its counterparty, who last modified
 * it, and contact and status fields) so Android can pass it between components as a Parcel.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must change together. @Keep
 * stops shrinking from removing or renaming the class.
 */
package com.zoho.common.model.counterpartycontaactdetails

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep

data class Counterpartyuser(
    val addedBy: AddedBy?,
    val addedTime: String?,
    val counterParty: CounterParty?,
    val displayName: String?,
    val emailId: String?,
    val id: String?,
    val modifiedBy: ModifiedBy?,
    val modifiedTime: String?,
    val status: String?,
    val jobTitle:String?,
    val phoneNumber:String?,
) : Parcelable{
    // Nested objects are preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AddedBy.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CounterParty.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ModifiedBy.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the constructor's reads exactly; a field added to only one side
     * shifts every later value, so a string could be read as a presence int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (addedBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes inline into this same parcel, so its own field order
            // becomes part of this layout.
            addedBy.writeToParcel(parcel, flags)
        }
        parcel.writeString(addedTime)
        if (counterParty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            counterParty.writeToParcel(parcel, flags)
        }
        parcel.writeString(displayName)
        parcel.writeString(emailId)
        parcel.writeString(id)
        if (modifiedBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            modifiedBy.writeToParcel(parcel, flags)
        }
        parcel.writeString(modifiedTime)
        parcel.writeString(status)
        parcel.writeString(jobTitle)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the class's static Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<Counterpartyuser> {
        override fun createFromParcel(parcel: Parcel): Counterpartyuser {
            return Counterpartyuser(parcel)
        }

        override fun newArray(size: Int): Array<Counterpartyuser?> {
            return arrayOfNulls(size)
        }
    }
}
