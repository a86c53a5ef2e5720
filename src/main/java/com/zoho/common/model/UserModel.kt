/*
 * A user from JSON that can also be passed through a Parcel. writeToParcel and CREATOR must keep
 * the same field order. isSelected and displayNameSpinner are not written, so after unparceling
 * they return to false and the plain display name.
 */
package com.zoho.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.resources.AppResources
import com.google.gson.annotations.SerializedName

@Keep
data class UserModel(
    @SerializedName("displayName")
    var displayName: String,
    @SerializedName("emailId")
    var emailId: String,
    @SerializedName("roleApiName")
    var roleApiName: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("isEmailVerified")
    var isEmailVerified: Boolean,
    @SerializedName("zuid")
    var zuid: Long
) : Parcelable {

    var isSelected = false

    /**
     * Copied once at construction; later changes to displayName do not reach it until
     * checkAndSetSpinnerName runs.
     */
    var displayNameSpinner = displayName

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(displayName)
        writeString(emailId)
        writeString(roleApiName)
        writeString(id)
        // The boolean travels as 1 or 0 and is read back as "not 0".
        writeInt(if (isEmailVerified) 1 else 0)
        writeLong(zuid)
    }

    /**
     * If the ids match, a name "Ann" becomes "Ann (" plus the tm_me string plus ")"; otherwise the
     * plain name is restored.
     */
    fun checkAndSetSpinnerName(zuid: Long) {
        if (this.zuid == zuid) {
            displayNameSpinner = "$displayName (${AppResources.getString(R.string.tm_me)})"

        } else {
            displayNameSpinner = displayName
        }
    }

    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            UserModel(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt() != 0,
                readLong()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UserModel>(size)
    }
}
