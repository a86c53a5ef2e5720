/*
 * Holds one user's display name, email and id, parcelled as three strings.
 */
package com.zoho.contract.contractactivity.model.delegationuserlist

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class User(
    val displayName : String,
    val emailId : String,
    val id : String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                // Reads the strings in the same order writeToParcel writes them; a null read
                // throws, so every field must be non-null when written.
                return User(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here defines the parcel layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(emailId)
        parcel.writeString(id)
    }

}
