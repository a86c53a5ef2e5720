/*
 * Carries error details read from the keys given by SerializedName, made Parcelable by hand so
 * they can travel through a Parcel.
 */
package com.zoho.contract.model.contractapprovalworkflowdata

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import androidx.annotation.Keep
import android.os.Parcel

@Keep
data class Errors(
    @SerializedName("APIErrorMessage")
    val APIErrorMessage: String?,
    @SerializedName("ErrorCode")
    val ErrorCode: Int?,
    @SerializedName("ErrorMessage")
    val errorMessage: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Order here must match createFromParcel; writeValue lets a null ErrorCode round-trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(APIErrorMessage)
        parcel.writeValue(ErrorCode)
        parcel.writeString(errorMessage)
    }

    /**
     * Named CREATOR so Android finds it as this Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<Errors> {
        override fun createFromParcel(parcel: Parcel) =
            Errors(parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Errors>(size)
    }
}
