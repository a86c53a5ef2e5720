/*
 * Holds an apiName and name pair that can be written to and rebuilt from an Android Parcel.
 */
package com.zoho.contract.model.contractdetail

import android.os.Parcelable
import androidx.annotation.Keep
import android.os.Parcel

/**
 * writeToParcel writes apiName then name, and createFromParcel reads them back in that order.
 */
@Keep
data class Stage(val apiName: String, val name: String) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiName)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Stage> {
        /**
         * The !! throws NullPointerException if a string read back is null.
         */
        override fun createFromParcel(parcel: Parcel) = Stage(parcel.readString()!!, parcel.readString()!!)

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<Stage>(size)
    }
}
