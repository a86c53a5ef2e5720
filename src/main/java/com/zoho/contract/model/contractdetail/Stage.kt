package com.zoho.contract.model.contractdetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * writeToParcel writes apiName then name; reordering the constructor changes the parcel layout.
 */
@Keep
data class Stage(val apiName: String, val name: String) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(apiName)
        writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Stage> {
        override fun createFromParcel(source: Parcel): Stage = Stage(source)
        override fun newArray(size: Int): Array<Stage?> = arrayOfNulls(size)
    }
}
