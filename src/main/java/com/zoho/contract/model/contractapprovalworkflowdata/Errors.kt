package com.zoho.contract.model.contractapprovalworkflowdata

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Errors(
    @SerializedName("APIErrorMessage")
    val APIErrorMessage: String?,
    @SerializedName("ErrorCode")
    val ErrorCode: Int?,
    @SerializedName("ErrorMessage")
    val errorMessage: String?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(APIErrorMessage)
        writeValue(ErrorCode)
        writeString(errorMessage)
    }

    companion object CREATOR : Parcelable.Creator<Errors> {
        override fun createFromParcel(source: Parcel): Errors = Errors(source)
        override fun newArray(size: Int): Array<Errors?> = arrayOfNulls(size)
    }
}
