/*
 * Holds an app's identity and build settings and implements Parcelable by hand: writeToParcel
 * writes the five fields in a fixed order and Creator reads them back in that order, so both must
 * change together.
 */
package com.zoho.common.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AppConfig(
    val appId: String,
    val appName: String,
    val versionName: String,
    val versionCode: Int,
    val isDebug: Boolean = false
): Parcelable {
    companion object {
        /**
         * Exposed as a static field so the Android parcel framework can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppConfig> = Creator()
    }

    class Creator : Parcelable.Creator<AppConfig> {
        // Reads the fields in the order written by writeToParcel
        override fun createFromParcel(parcel: Parcel): AppConfig =
            AppConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<AppConfig?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(appName)
        parcel.writeString(versionName)
        parcel.writeInt(versionCode)
        // Stored as an int, 1 for true and 0 for false; reading treats any nonzero as true.
        parcel.writeInt(if (isDebug) 1 else 0)
    }
}
