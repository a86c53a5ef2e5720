/*
 * Holds one delegation step and flattens it into an Android Parcel and back. writeToParcel emits
 * the fields in a fixed order and the Parcel constructor reads them in that same order, so both
 * must change together.
 */
package com.zoho.contract.model.approvalcycledata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class DelegationUser(
    val approvalActions: List<ApprovalAction>,
    val by: By,
    val order: Int,
    val time: String,
    val to: To
) : Parcelable {
    /**
     * Reads the action count first, then that many actions; a null time string would throw here.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { ApprovalAction.CREATOR.createFromParcel(parcel) },
        By.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        To.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size-prefixed list, each action written inline
        parcel.writeInt(approvalActions.size)
        for (action in approvalActions) {
            action.writeToParcel(parcel, flags)
        }
        by.writeToParcel(parcel, flags)
        parcel.writeInt(order)
        parcel.writeString(time)
        to.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel calls this creator to rebuild instances, which delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<DelegationUser> {
        override fun createFromParcel(parcel: Parcel): DelegationUser {
            return DelegationUser(parcel)
        }

        override fun newArray(size: Int): Array<DelegationUser?> {
            return arrayOfNulls(size)
        }
    }
}
