/*
 * Holds one action, a time string and an integer type, as a Parcelable. InterpartySigner writes
 * and reads it inline inside its own parcel.
 */
package com.zoho.contract.model.signatureuserlistdata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Action(
    @get:JvmName("getTime") val time: String, @get:JvmName("getType") val type: Int
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. A null time string throws here
     * instead of producing an Action.
     */
    constructor(source: Parcel) : this(
        source.readString()!!, source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(time)
        writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
            override fun createFromParcel(source: Parcel): Action = Action(source)
            // Returns a sized array of nulls for the Parcelable framework to fill.
            override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
        }
    }
}
