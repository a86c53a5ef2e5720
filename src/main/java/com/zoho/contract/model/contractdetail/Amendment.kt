/*
 * Carries an amendment's dates, stage, status codes and numbering, and lets it travel between
 * Android components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Any field that
 * is added or moved must change both sides together.
 */
package com.zoho.contract.model.contractdetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Amendment(val docSource:Int,
                     val endOption:Int,
                     val id:String,
                     val isCurrent:Boolean,
                     val latestCycleNumber:Int,
                     val modifiedTime:String,
                     val number:Int,
                     val stage:Stage,
                     val startOption:Int,
                     val systemStatus:Int,
                     val type:Int,
                     val endDate:String?,
                     val effectiveDate:String?,
                     val startDate:String?,
                     val endEventDescription:String?,
                     val sequenceNumber:Int?):Parcelable{
    /**
     * Reads the fields in exactly the order they were written; id and modifiedTime must have been
     * written non-null, or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        Stage.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a missing sequence number
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(docSource)
        parcel.writeInt(endOption)
        parcel.writeString(id)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(latestCycleNumber)
        parcel.writeString(modifiedTime)
        parcel.writeInt(number)
        // Stage is written inline, so Stage.CREATOR must consume exactly what this writes before
        // startOption is read.
        stage.writeToParcel(parcel, flags)
        parcel.writeInt(startOption)
        parcel.writeInt(systemStatus)
        parcel.writeInt(type)
        parcel.writeString(endDate)
        parcel.writeString(effectiveDate)
        parcel.writeString(startDate)
        parcel.writeString(endEventDescription)
        // A presence flag comes before the value: null writes only 0, while 5 writes 1 and then 5.
        if (sequenceNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sequenceNumber)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Amendment> {
        override fun createFromParcel(parcel: Parcel): Amendment {
            return Amendment(parcel)
        }

        override fun newArray(size: Int): Array<Amendment?> {
            return arrayOfNulls(size)
        }
    }

}
