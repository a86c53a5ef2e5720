/*
 * Wraps a signer list and an Errors object that come back together, with Gson mapping the JSON key
 * "Errors" onto the errors field. The whole response can also be passed as a Parcel. The parcel
 * layout is a signer count, each Signer in turn, and then the Errors record, and the constructor
 * reads them back in that order.
 */
package com.zoho.contract.model.signatureuserlistdata

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.zoho.contract.model.contractapprovalworkflowdata.Errors

@Keep
data class SignatureUserListResponse(
    @get:JvmName("getSigners") val signers: List<Signer>,
    @field:SerializedName("Errors") val errors: Errors
) : Parcelable {
    constructor(source : Parcel) : this(
        ArrayList<Signer>().apply {
            // The count written first tells the loop how many Signer records to consume before
            // Errors.
            repeat(source.readInt()) {
                add(Signer.CREATOR.createFromParcel(source))
            }
        },
        Errors.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(signers.size)
        signers.forEach{e -> e.writeToParcel(dest, flags)}
        // Errors is written last because the constructor reads it only after every signer has been
        // consumed.
        errors.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignatureUserListResponse> =
            object : Parcelable.Creator<SignatureUserListResponse> {
                override fun createFromParcel(source: Parcel): SignatureUserListResponse =
                    SignatureUserListResponse(source)

                override fun newArray(size: Int): Array<SignatureUserListResponse?> =
                    arrayOfNulls(size)
            }
    }
}
