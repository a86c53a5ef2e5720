/*
 * Signer entry that Android can write to a Parcel and rebuild from one. writeToParcel and
 * AddOrEditSignersListCreator.createFromParcel must handle the fields in exactly the same order.
 * Nullable Longs go out as an int flag (0 for null, 1 for present) followed by the value. Booleans
 * go out as ints. Android finds the companion CREATOR to rebuild instances.
 */
package com.zoho.contract.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AddOrEditSignersList (
    val zuid: Long? = null,
    val name: String? = null,
    val emailId: String? = null,
    val id: String?=null,
    val signerId: Long?=null,
    var selected:Boolean=false,
    var group: Int=0,
    var error:String?=null,
    var oldId:String?=null,
    var isUserEnabled:Boolean=true,
    val originalId: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null zuid writes only the 0 flag and no long, so the reader must check the flag before
        // calling readLong.
        if(zuid==null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(zuid)
        }
        dest.writeString(name)
        dest.writeString(emailId)
        dest.writeString(id)
        if(signerId==null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeLong(signerId)
        }
        // Written as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if(selected) 1 else 0)
        dest.writeInt(group)
        dest.writeString(error)
        dest.writeString(oldId)
        dest.writeInt(if(isUserEnabled) 1 else 0)
        dest.writeString(originalId)
    }

    class AddOrEditSignersListCreator: Parcelable.Creator<AddOrEditSignersList>{
        override fun createFromParcel(parcel: Parcel): AddOrEditSignersList {
            // Named arguments are evaluated in source order, so these reads follow the write
            // order; moving any one of them shifts every later field.
            return AddOrEditSignersList(
                zuid = if(parcel.readInt()==0) null else parcel.readLong(),
                name = parcel.readString(),
                emailId = parcel.readString(),
                id = parcel.readString(),
                signerId = if(parcel.readInt()==0) null else parcel.readLong(),
                selected = parcel.readInt() != 0,
                group = parcel.readInt(),
                error = parcel.readString(),
                oldId = parcel.readString(),
                isUserEnabled = parcel.readInt() != 0,
                originalId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddOrEditSignersList?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddOrEditSignersList> = AddOrEditSignersListCreator()
    }

}
