/*
 * Wraps a list of delegation users and parcels it as a count followed by each user's fields, which
 * the creator reads back in the same order.
 */
package com.zoho.contract.contractactivity.model.delegationuserlist

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DelegationUserListResponse(
    val users : List<User>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DelegationUserListResponse> {
            override fun createFromParcel(parcel: Parcel): DelegationUserListResponse {
                val size = parcel.readInt()
                val userList = ArrayList<User>(size)
                var i = 0
                // Reads exactly the written count of users back to back; a zero count yields an
                // empty list.
                while (i != size) {
                    userList.add(User.CREATOR.createFromParcel(parcel))
                    i++
                }
                return DelegationUserListResponse(userList)
            }

            override fun newArray(size: Int): Array<DelegationUserListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many users follow.
        parcel.writeInt(users.size)
        users.forEach { user ->  user.writeToParcel(parcel, flags) }
    }
}
